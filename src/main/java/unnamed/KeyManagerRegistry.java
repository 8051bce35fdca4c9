/*
 * Registers key managers, configs and parameter sets when the class is first initialised. The
 * static block builds a one-entry map keyed by KeyManagerImpl.class and then calls
 * registerDefaults, turning a GeneralSecurityException into ExceptionInInitializerError so the
 * class fails to load. registerDefaults first registers two configs, a key manager, four parameter
 * slots and FIRST. Unless FipsMode.isEnabled() is true, it then adds a second key manager, four
 * more slot values and SECOND.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class KeyManagerRegistry {

    static {
        KeyTypeEntry[] keyTypeEntryArr = {
                new KeyTypeEntry(KeyManagerImpl.class, (byte) 10)
        };
        Map hashMap = new HashMap();
        KeyTypeEntry keyTypeEntry = keyTypeEntryArr[0];
        // The map is new and empty at this point, so this branch is always taken and
        // registerDefaults always runs during initialisation.
        if (!hashMap.containsKey(keyTypeEntry.keyClass)) {
            hashMap.put(keyTypeEntry.keyClass, keyTypeEntry);
            Class keyClass = keyTypeEntryArr[0].keyClass;
            Map unmodifiableMap = Collections.unmodifiableMap(hashMap);
            int configNameFieldNumber = FieldNumbers.CONFIG_NAME_FIELD_NUMBER;
            try {
                registerDefaults();
            } catch (GeneralSecurityException e) {
                throw new ExceptionInInitializerError(e);
            }
        } else {
            Checks.fail(HttpStatusMapper.appendClassName(keyTypeEntry.keyClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
    }

    public static void registerDefaults() throws GeneralSecurityException {
        ConfigRegistry.registerConfig(AeadConfigs.AES_GCM);
        ConfigRegistry.registerConfig(SignatureConfigs.ED25519);

        ConfigRegistry.registerKeyManager(new KeyManagerWrapper(), true);

        KeyParams params = DefaultParams.PRIMARY;
        ParamsRegistry paramsRegistry = ParamsRegistry.INSTANCE;
        // These four setters are called in this order here, and again below with TinkParams values
        // when the method continues past the FipsMode check.
        paramsRegistry.setPrimary(DefaultParams.PRIMARY);
        paramsRegistry.setSecondary(DefaultParams.SECONDARY);
        paramsRegistry.setTertiary(DefaultParams.TERTIARY);
        paramsRegistry.setQuaternary(DefaultParams.QUATERNARY);
        PrimitiveRegistry primitiveRegistry = PrimitiveRegistry.INSTANCE;
        primitiveRegistry.register(KeyManagerWrapper.FIRST);

        // When FipsMode.isEnabled() is true the method stops here, so only AES_GCM, ED25519, the
        // default wrapper, the DefaultParams values and FIRST are registered.
        if (FipsMode.isEnabled()) {
            return;
        }

        KeyTypeEntry[] keyTypeEntryArr = {new KeyTypeEntry(KeyManagerImpl.class, (byte) 0)};
        ConfigRegistry.registerKeyManager(new KeyManagerWrapper(KeyProto.class, keyTypeEntryArr, (byte) 0), true);

        paramsRegistry.setPrimary(TinkParams.KEY_A);
        paramsRegistry.setSecondary(TinkParams.KEY_B);
        paramsRegistry.setTertiary(TinkParams.KEY_C);
        paramsRegistry.setQuaternary(TinkParams.KEY_D);
        primitiveRegistry.register(KeyManagerWrapper.SECOND);
    }
}
