/*
 * Recognises Lycanites bosses among living entities by reflection, so the mod does not link to
 * Lycanites classes directly. The constructor loads the base creature class and its isBoss,
 * getSubspeciesIndex and getVariantIndex methods. If any of them is missing it throws, so an
 * instance exists only when they are all present. detect filters by class and boss flag, looks up
 * the registry id, picks a name and reads both indices. It then asks LycanitesBossCatalog for a
 * definition, and a match becomes a DetectedBoss carrying the trophy's boss key. A boss with no
 * match is logged at info level in a development environment and at debug level otherwise.
 */
package com.valvoza.manisbosstrophies.integration.lycanites;

import com.valvoza.manisbosstrophies.ManisBossTrophies;
import com.valvoza.manisbosstrophies.boss.BossDetector;
import com.valvoza.manisbosstrophies.boss.DetectedBoss;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public final class LycanitesBossDetector implements BossDetector {
    private static final ResourceLocation DETECTOR_ID = ManisBossTrophies.id("lycanites");
    private static final String BASE_CREATURE_ENTITY_CLASS = "com.lycanitesmobs.core.entity.base.BaseCreatureEntity";

    private final Class<?> baseCreatureEntityClass;
    private final Method isBossMethod;
    private final Method getSubspeciesIndexMethod;
    private final Method getVariantIndexMethod;

    public LycanitesBossDetector() throws ReflectiveOperationException, LinkageError {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        // Passing false loads the class without running its static initialisers. Looking it up
        // through the context class loader lets the class be found at runtime.
        this.baseCreatureEntityClass = Class.forName(BASE_CREATURE_ENTITY_CLASS, false, classLoader);
        // getMethod also finds inherited public methods. A missing method throws
        // NoSuchMethodException out of the constructor.
        this.isBossMethod = this.baseCreatureEntityClass.getMethod("isBoss");
        this.getSubspeciesIndexMethod = this.baseCreatureEntityClass.getMethod("getSubspeciesIndex");
        this.getVariantIndexMethod = this.baseCreatureEntityClass.getMethod("getVariantIndex");
    }

    @Override
    public ResourceLocation id() {
        return DETECTOR_ID;
    }

    @Override
    public Optional<DetectedBoss> detect(LivingEntity entity) {
        // isInstance is false for null too, so a null entity or a non-Lycanites entity returns
        // empty before any reflective call.
        if (!this.baseCreatureEntityClass.isInstance(entity)) {
            return Optional.empty();
        }
        // invokeBoolean treats any non-Boolean result as false, so a creature that is not flagged
        // as a boss is never matched.
        if (!invokeBoolean(this.isBossMethod, entity)) {
            return Optional.empty();
        }

        ResourceLocation entityTypeId = getEntityTypeId(entity);
        // The registry can return null for an unregistered type, which would make the catalog
        // lookup meaningless.
        if (entityTypeId == null) {
            return Optional.empty();
        }

        String displayName = entity.m_7755_().getString();
        // Uses the custom name when one is set, and falls back to the display name otherwise.
        // The catalog matches on this string.
        String mobNameTag = entity.m_8077_() && entity.m_7770_() != null ? entity.m_7770_().getString() : displayName;
        // A non-numeric result reads as 0, which can still match catalog entries with index 0.
        int subspecies = invokeInt(this.getSubspeciesIndexMethod, entity);
        int variant = invokeInt(this.getVariantIndexMethod, entity);
        Optional<LycanitesBossDefinition> definition = LycanitesBossCatalog.resolve(entityTypeId, mobNameTag, subspecies, variant);
        if (definition.isEmpty()) {
            if (ManisBossTrophies.isDevelopmentEnvironment()) {
                ManisBossTrophies.LOGGER.info("[DEV TEST] Lycanites boss passed isBoss() but did not match any Manis trophy definition: entity={}, customName='{}', displayName='{}', subspecies={}, variant={}",
                        entityTypeId, mobNameTag, displayName, subspecies, variant);
            } else {
                ManisBossTrophies.LOGGER.debug("Lycanites boss detected but no built-in trophy definition matched: entity={}, name='{}', subspecies={}, variant={}",
                        entityTypeId, mobNameTag, subspecies, variant);
            }
            return Optional.empty();
        }

        if (ManisBossTrophies.isDevelopmentEnvironment()) {
            ManisBossTrophies.LOGGER.info("[DEV TEST] Matched Lycanites boss: bossKey={}, entity={}, customName='{}', displayName='{}', subspecies={}, variant={}",
                    definition.get().trophy().bossKey(), entityTypeId, mobNameTag, displayName, subspecies, variant);
        }

        // The DetectedBoss gets the display name, not the custom name that was matched, so the two
        // can differ when a custom name is set.
        return Optional.of(new DetectedBoss(id(), definition.get().trophy().bossKey(), entityTypeId, displayName, subspecies, variant));
    }

    private ResourceLocation getEntityTypeId(LivingEntity entity) {
        return ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
    }

    private boolean invokeBoolean(Method method, Object target) {
        Object value = invoke(method, target);
        return value instanceof Boolean result && result;
    }

    private int invokeInt(Method method, Object target) {
        Object value = invoke(method, target);
        return value instanceof Number number ? number.intValue() : 0;
    }

    /**
     * Any RuntimeException or Error thrown inside the Lycanites method is rethrown unchanged.
     * Access failures and checked causes are wrapped in IllegalStateException with the method
     * name, so detect itself can throw.
     */
    private Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException("Failed to call Lycanites method " + method.getName(), exception);
        } catch (InvocationTargetException exception) {
            Throwable cause = exception.getCause();
            if (cause instanceof RuntimeException runtimeException) {
                throw runtimeException;
            }
            if (cause instanceof Error error) {
                throw error;
            }
            throw new IllegalStateException("Failed to call Lycanites method " + method.getName(), cause);
        }
    }
}
