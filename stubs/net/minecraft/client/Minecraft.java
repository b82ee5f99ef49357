// Host stand-in for Minecraft 1.20.1's client (Minecraft): the open screen, the GUI size and the main thread's tasks.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Font f_91062_ = new Font();
    public Screen f_91080_;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private int guiWidth = 427;
    private int guiHeight = 240;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Opens the screen at the window's GUI size; null closes the open one. */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, this.guiWidth, this.guiHeight);
        }
    }

    /** The GUI size of screens opened after this call. */
    public void setGuiSize(int width, int height) {
        this.guiWidth = width;
        this.guiHeight = height;
    }

    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    public void runTick() {
        for (Runnable task = this.tasks.poll(); task != null; task = this.tasks.poll()) {
            task.run();
        }
    }
}
