/*
 * Builds one shared MetaOperation named "csrs" with two arguments, csr (INOUT) and rs1 (IN). It
 * registers a nested operation that declares the identical pair under the shortcut key "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class csrs extends MetaOperation {
      private static csrs instance = null;

      // Returns the cached csrs, constructing it only when the field is still null.
      public static csrs get() {
        if (null == instance) {
          instance = new csrs();
        }

        return instance;
      }

      private csrs() {
        super("csrs", "csrs", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
        addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        // The shortcut is added last, after both arguments are declared on the outer operation.
        addShortcut("#root", instruction_csrs.get());
      }

      private static final class instruction_csrs extends MetaOperation {
        private static instruction_csrs instance = null;

        public static instruction_csrs get() {
          if (null == instance) {
            instance = new instruction_csrs();
          }

          return instance;
        }

        private instruction_csrs() {
          super("csrs", "instruction", true, false, false, false, false, false, 0);
          // Same names, types, modes and order as the arguments in the outer constructor.
          addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
          addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        }
      }
    }
