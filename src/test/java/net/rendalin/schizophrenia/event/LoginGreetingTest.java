package net.rendalin.schizophrenia.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

class LoginGreetingTest {
    @Test
    void greetsOnTheServerOnly() {
        new InteractiveMod();
        ServerPlayer onServer = new ServerPlayer(new Level(new MinecraftServer(), false), "Steve");
        LocalPlayer onClient = new LocalPlayer(new Level(null, true), "Steve");

        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(onServer));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(onClient));

        assertEquals(1, onServer.messages.size());
        assertEquals("You feel as if someone is watching...", onServer.messages.get(0).text);
        assertEquals(0xFF0000, onServer.messages.get(0).style.color());
        assertTrue(onClient.messages.isEmpty());
    }
}
