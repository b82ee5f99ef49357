// Host stand-in for Minecraft 1.20.1's InteractionResultHolder: the outcome of using an item, with the stack.
package net.minecraft.world;

public record InteractionResultHolder<T>(String result, T object) {
    /** SUCCESS on the client, CONSUME on the server. */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(clientSide ? "SUCCESS" : "CONSUME", object);
    }

    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>("PASS", object);
    }
}
