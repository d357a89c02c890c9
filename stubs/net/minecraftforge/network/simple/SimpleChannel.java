package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Forge's SimpleChannel and the server behind it: keeps what was sent, oldest first. */
public class SimpleChannel {
    public final List<Object> sent = new ArrayList<>();

    public <MSG> void sendToServer(MSG message) {
        sent.add(message);
    }
}
