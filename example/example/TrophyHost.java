// The example: plays the host (Minecraft 1.20.1 with Forge and Lycanites Mobs, all stand-ins from stubs/). It loads
// the mod as Forge does, starts a server with an overworld on a world folder, and runs the commands typed on standard
// input, printing each result (see README.md).
package example;

import com.lycanitesmobs.core.entity.base.BaseCreatureEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The world folder that every server of this host opens. restart() reuses it, so a new server
 * finds what the old one left there.
 */
public final class TrophyHost {
    private final Path world;
    /**
     * The namespace that item() gives to bare ids. It is taken from what ModLoader.load returns
     * for the listed mods.
     */
    private final String modId;
    /**
     * Not final because restart() swaps in a new server on the same folder. Callers of server()
     * should fetch it again after a restart rather than keep the old one.
     */
    private MinecraftServer server;

    /**
     * The mods are loaded through ModLoader.load before the first server is made, so that server
     * starts with whatever the load registered.
     */
    public TrophyHost(Path world, String... otherMods) {
        this.world = world;
        this.modId = ModLoader.load(otherMods);
        this.server = new MinecraftServer(world);
    }

    public static void main(String[] args) throws IOException {
        Path world = Path.of("target", "world");
        String[] otherMods = {"lycanitesmobs"};
        // Options are read left to right. --world takes the next argument as its folder,
        // --no-lycanites leaves no other mods to load, and any unknown word stops the program with
        // IllegalArgumentException.
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--world" -> world = Path.of(args[++i]);
                case "--no-lycanites" -> otherMods = new String[0];
                case "--dev" -> FMLEnvironment.production = false;
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        TrophyHost host = new TrophyHost(world, otherMods);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Each non-blank line is echoed and then run. A RuntimeException from one command, such as
        // a number that fails to parse or a missing word giving ArrayIndexOutOfBoundsException, is
        // printed and the loop goes on. The server is stopped only when input ends.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                print("> " + line.trim());
                try {
                    // The split limit of 10 keeps everything after the ninth word in words[9], so
                    // "kill ... - Big Boss" passes the name "Big Boss" with its space intact.
                    host.run(line.trim().split("\\s+", 10));
                } catch (RuntimeException exception) {
                    print("error: " + exception.getMessage());
                }
            }
        }
        host.server.stop();
    }

    private void run(String[] words) {
        // m_91087_ always returns the same client, so a screen opened by one command stays open
        // for the next.
        Minecraft client = Minecraft.m_91087_();
        switch (words[0]) {
            case "tab" -> {
                for (CreativeModeTab tab : ForgeRegistries.CREATIVE_MODE_TABS.getValues()) {
                    print("Tab " + tab.m_40786_().getString() + ", icon " + id(tab.m_40787_()));
                    tab.m_261235_().forEach(stack -> print("  " + id(stack)));
                }
            }
            case "tooltip" -> {
                ItemStack stack = new ItemStack(item(words[1]));
                List<Component> lines = new ArrayList<>();
                // Tooltip lines are appended to the list, with null passed in place of a level.
                // The stack's m_41786_ text is printed first, then each line indented by two
                // spaces.
                stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.NORMAL);
                print(stack.m_41786_().getString());
                lines.forEach(line -> print("  " + line.getString()));
            }
            case "gamerule" -> {
                // Only the words true and false are accepted. Anything else throws while the
                // argument is being worked out, before set is called, so the rule keeps its value.
                this.server.m_129900_().set(words[1], switch (words[2]) {
                    case "true" -> true;
                    case "false" -> false;
                    default -> throw new IllegalArgumentException("gamerule <rule> <true|false>");
                });
                print(words[1] + " = " + words[2]);
            }
            case "kill" -> {
                // At least nine words are needed and the kind must be boss or mob. Only boss sets
                // the boss flag on a Lycanites creature.
                if (words.length < 9 || !words[2].matches("boss|mob")) {
                    throw new IllegalArgumentException("kill <entity-type> <boss|mob> <subspecies> <variant> <x> <y> <z> <killer> [name...]");
                }
                LivingEntity entity = spawn(words[1], words[2].equals("boss"), Integer.parseInt(words[3]),
                        Integer.parseInt(words[4]), Double.parseDouble(words[5]), Double.parseDouble(words[6]),
                        Double.parseDouble(words[7]), words.length > 9 ? words[9] : null);
                // The killer word chooses the damage source. "-" gives a null killer. An id with a
                // colon builds a plain LivingEntity of that type in the victim's level, without
                // adding it to the level. Any other word is looked up as a player name on the
                // server.
                List<ItemEntity> drops = kill(entity, words[8].equals("-") ? null : words[8].contains(":")
                        ? new LivingEntity(entityType(new ResourceLocation(words[8])), entity.m_9236_())
                        : this.server.player(words[8]));
                for (ItemEntity drop : drops) {
                    BlockPos pos = drop.m_20183_();
                    // Each drop's block position and stack size are printed, for example "Dropped
                    // <id> x1 at 10 64 -20" for a creature spawned at those coordinates.
                    print("Dropped " + id(drop.m_32055_()) + " x" + drop.m_32055_().m_41613_() + " at " + pos.x() + " " + pos.y() + " " + pos.z());
                }
                if (drops.isEmpty()) {
                    print("Nothing dropped.");
                }
            }
            case "use" -> {
                use(item(words[1]), words[2]);
                // drawScreen gives null when no screen is open. In that case nothing is printed
                // here, and the check after the switch reports it.
                List<GuiGraphics.Drawn> drawn = drawScreen();
                if (drawn != null) {
                    drawn.forEach(text -> System.out.printf("%4d %4d  %s%n", text.x(), text.y(), text.text()));
                    print("Pauses the game: " + client.f_91080_.m_7043_());
                }
            }
            case "window" -> {
                // Only screens opened after this call take the new size. A screen that is already
                // open keeps the size it was opened at.
                client.setGuiSize(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                print("GUI size " + words[1] + " x " + words[2]);
            }
            case "close" -> {
                Screen screen = client.f_91080_;
                if (screen != null) {
                    // m_5691_ is called on the first child whose m_6035_ text reads exactly Close.
                    // If a screen is open but has no such child, an IllegalStateException is
                    // thrown and main prints it.
                    screen.m_6702_().stream().filter(button -> button.m_6035_().getString().equals("Close")).findFirst()
                            .orElseThrow(() -> new IllegalStateException("No Close button")).m_5691_();
                }
            }
            case "restart" -> {
                restart();
                print("Saved the world and started a new server on " + this.world);
            }
            default -> throw new IllegalArgumentException("Unknown command " + words[0]);
        }
        // Runs after both use and close. A use that opened nothing, or a close that shut the
        // screen, ends with this line.
        if (words[0].matches("use|close") && client.f_91080_ == null) {
            print("No screen is open.");
        }
    }

    public MinecraftServer server() {
        return this.server;
    }

    /** Spawns that entity in the overworld: a Lycanites creature for the lycanitesmobs namespace, else a plain one. */
    public LivingEntity spawn(String type, boolean boss, int subspecies, int variant, double x, double y, double z, String name) {
        ResourceLocation id = new ResourceLocation(type);
        // Only the lycanitesmobs namespace gets a BaseCreatureEntity carrying the boss flag,
        // subspecies and variant. For any other namespace those three arguments are dropped.
        LivingEntity entity = id.m_135827_().equals("lycanitesmobs")
                ? new BaseCreatureEntity(entityType(id), this.server.m_129783_(), boss, subspecies, variant)
                : new LivingEntity(entityType(id), this.server.m_129783_());
        entity.m_6034_(x, y, z);
        // A null name leaves the entity without a custom name; the detector test relies on this
        // for its unnamed probe.
        if (name != null) {
            entity.m_6593_(Component.m_237113_(name));
        }
        // The entity is added to the level from m_129783_ only after its position and name are
        // set.
        this.server.m_129783_().m_7967_(entity);
        return entity;
    }

    /** Posts the entity's death on the Forge bus; gives the item entities dropped meanwhile. */
    public static List<ItemEntity> kill(LivingEntity entity, Entity killer) {
        // Relies on drops being appended to this same list while the event is posted. The size
        // taken beforehand marks where new entities start, so entities already present, and new
        // ones that are not ItemEntity, are left out. If nothing drops, the result is an empty
        // list.
        List<Entity> entities = entity.m_9236_().entities();
        int before = entities.size();
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity, new DamageSource(killer)));
        return entities.subList(before, entities.size()).stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }

    /** The registered type of that id; a type first seen is registered. */
    private static EntityType<?> entityType(ResourceLocation id) {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
        // A type seen for the first time is created with the description id
        // entity.<namespace>.<path> and registered, so test:probe becomes entity.test.probe. Later
        // calls for the same id return that registered object.
        if (type == null) {
            type = new EntityType<>("entity." + id.m_135827_() + "." + id.m_135815_());
            ForgeRegistries.ENTITY_TYPES.register(id, type);
        }
        return type;
    }

    /** The player joins on this client, holds one of the item in the main hand and uses it; then the client ticks. */
    public void use(Item item, String playerName) {
        ServerPlayer player = this.server.player(playerName);
        // The player's client field is set to the one client instance that drawScreen later reads.
        player.client = Minecraft.m_91087_();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        item.m_7203_(player.m_284548_(), player, InteractionHand.MAIN_HAND);
        // runTick runs every task queued through execute during the use. A screen opened by such a
        // task is therefore in place before this method returns.
        Minecraft.m_91087_().runTick();
    }

    public static List<GuiGraphics.Drawn> drawScreen() {
        Screen screen = Minecraft.m_91087_().f_91080_;
        if (screen == null) {
            return null;
        }
        GuiGraphics graphics = new GuiGraphics();
        // The screen renders into a fresh GuiGraphics, so the returned list holds only this
        // render's text.
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    public void restart() {
        // The old server is stopped before a new one opens the same folder. The restart check in
        // BossTrophyDropsTest depends on data surviving this step.
        this.server.stop();
        this.server = new MinecraftServer(this.world);
    }

    public Item item(String id) {
        // An id without a colon is read in modId's namespace, so asakku_trophy becomes
        // <modId>:asakku_trophy. An id with a colon is used whole. An unknown id throws
        // IllegalArgumentException rather than returning null.
        Item item = ForgeRegistries.ITEMS.getValue(id.contains(":") ? new ResourceLocation(id) : new ResourceLocation(this.modId, id));
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + id);
        }
        return item;
    }

    private static ResourceLocation id(ItemStack stack) {
        // Returns the registry key of the stack's m_41720_ item, used as the printed id in tab and
        // drop output.
        return ForgeRegistries.ITEMS.getKey(stack.m_41720_());
    }

    private static void print(String line) {
        System.out.println(line);
    }
}
