/*
 * Plays timed scare effects on the client each tick: a short message, an ambient sound at the
 * player, and ten silent explosions with sounds scattered around them. Each effect has its own
 * wall-clock timestamp and delay, and once its delay has passed it fires on a random roll, so the
 * three run independently of one another. Timestamps start at 0, so every effect is eligible from
 * the first tick and only its random roll holds it back.
 */
package net.rendalin.schizophrenia.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "schizophrenia", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class AloneSchizo {
    private static final RandomSource random = RandomSource.m_216327_();
    /**
     * Updated only when the matching effect fires, so each effect fires at most once per delay
     * window.
     */
    private static long lastMessageTime = 0;
    private static long lastSoundTime = 0;
    private static long lastExplosionTime = 0;

    private static final long MESSAGE_DELAY = 1200000; // 20 Minuten in Millisekunden
    private static final long SOUND_DELAY = 1500000; // 25 Minuten in Millisekunden
    private static final long EXPLOSION_DELAY = 1000000; // 16.67 Minuten in Millisekunden

    public static void register() {
        MinecraftForge.EVENT_BUS.register(new AloneSchizo());
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Forge posts client ticks in a START and an END phase; keeping only END gives one roll
        // per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        // Skips the tick when either is null, which guards every dereference below.
        if (player == null || minecraft.f_91073_ == null) return;

        // The delays are measured in real time rather than in ticks.
        long currentTime = System.currentTimeMillis();

        // Angst erzeugende Chatnachricht
        if (currentTime - lastMessageTime > MESSAGE_DELAY && random.m_188501_() < 0.01) { // 1% Chance
            // At the usual 20 client ticks per second, a 1% roll per tick takes about 100 ticks,
            // roughly 5 seconds, on average once the delay has passed.
            lastMessageTime = currentTime;
            String[] messages = {"Alone?", "Do you hear it?", "They're watching.", "Run!", "It's too late."};
            String message = messages[random.m_188503_(messages.length)];
            player.m_5661_(Component.m_237113_(message), true);
        }

        // Zufällige Soundeffekte
        if (currentTime - lastSoundTime > SOUND_DELAY && random.m_188501_() < 0.005) { // 0.5% Chance
            lastSoundTime = currentTime;
            // Plays at the player's own coordinates; the pitch is 0.5 plus a random float, so it
            // varies between plays.
            minecraft.f_91073_.m_7785_(
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11922_,
                SoundSource.AMBIENT,
                1.0f, 0.5f + random.m_188501_(),
                false
            );
        }

        // Unsichtbare Explosionen erzeugen Soundeffekte
        if (currentTime - lastExplosionTime > EXPLOSION_DELAY && random.m_188501_() < 0.005) { // 0.5% Chance
            lastExplosionTime = currentTime;
            // Ten positions are drawn independently and may coincide; for a unit random value the
            // X and Z offsets span -10 to 10 and Y spans -2 to 3 around the player.
            for (int i = 0; i < 10; i++) {
                double offsetX = random.m_188500_() * 20 - 10;
                double offsetY = random.m_188500_() * 5 - 2;
                double offsetZ = random.m_188500_() * 20 - 10;
                Vec3 explosionPos = player.m_20182_().m_82520_(offsetX, offsetY, offsetZ);
                // Passes strength 0.0F and ExplosionInteraction.NONE, and the next line plays the
                // sound separately at the same point.
                minecraft.f_91073_.m_254849_(null, explosionPos.f_82479_, explosionPos.f_82480_, explosionPos.f_82481_, 0.0F, Level.ExplosionInteraction.NONE);
                minecraft.f_91073_.m_7785_(explosionPos.f_82479_, explosionPos.f_82480_, explosionPos.f_82481_, SoundEvents.f_11913_, SoundSource.AMBIENT, 1.0F, 0.5F + random.m_188501_(), false);
            }
        }
    }
}
