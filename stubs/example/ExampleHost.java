// Stand-in for the game as host: loads the mod as the loader does and plays one short session, printing what the mod does.
package example;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.rendalin.schizophrenia.event.AloneSchizo;
import net.rendalin.schizophrenia.event.CreeperSchizo;
import net.rendalin.schizophrenia.event.InteractiveMod;

public class ExampleHost {
    interface Step {
        void run() throws Exception;
    }

    public static void main(String[] args) {
        new InteractiveMod();
        MinecraftForge.EVENT_BUS.register(AloneSchizo.class);
        MinecraftForge.EVENT_BUS.register(CreeperSchizo.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        MinecraftServer server = new MinecraftServer();
        Level serverLevel = forest(server, false);
        ServerPlayer player = new ServerPlayer(serverLevel, "Steve");
        player.m_150109_().m_36054_(new ItemStack(Items.f_41859_, 16));
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91073_ = forest(null, true);
        minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, "Steve");

        step("Steve logs in", () -> {
            server.m_6846_().m_11314_().add(player);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        });
        step("Steve, an operator, types the command", () -> dispatcher.execute("spawnSchizoCreeper", new CommandSourceStack(player, 2)));
        step("Steve breaks 101 oak logs", () -> {
            for (int i = 0; i < 101; i++) {
                MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(Blocks.f_49999_.m_49966_(), player));
            }
        });
        // The server level's entities move on each tick, as the integrated server runs beside the client.
        step("The server ticks 6000 times", () -> {
            for (int i = 0; i < 6000; i++) {
                // In the game the server ticks its levels inside its own tick; this stub server
                // does not, so the level is ticked here by hand.
                server.tick();
                serverLevel.tick();
            }
        });
        step("The client ticks 4000 times", () -> {
            for (int i = 0; i < 4000; i++) {
                serverLevel.tick();
                minecraft.tick();
            }
        });
        step("Steve walks away; the client ticks", () -> {
            minecraft.f_91074_.m_6034_(20, 0, 0);
            minecraft.tick();
        });
    }

    /** A level with oak logs around the origin, where the players stand. */
    private static Level forest(MinecraftServer server, boolean client) {
        Level level = new Level(server, client);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                level.blocks.put(new BlockPos(x, 0, z), (x == 0 && z == 0 ? Blocks.AIR : Blocks.f_49999_).m_49966_());
            }
        }
        return level;
    }

    private static void step(String name, Step step) {
        System.out.println("== " + name);
        try {
            step.run();
        } catch (Exception e) {
            System.out.println("[error] " + e);
        }
    }
}
