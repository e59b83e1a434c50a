/*
 * Builds one shared MetaOperation named "ebreak" that declares no arguments. It links under
 * "#root" to a nested operation, also without arguments, which is obtained through its own lazy
 * getter.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class ebreak extends MetaOperation {
      private static ebreak instance = null;

      public static ebreak get() {
        if (null == instance) {
          instance = new ebreak();
        }

        return instance;
      }

      private ebreak() {
        super("ebreak", "ebreak", false, false, false, false, false, false, 0);
        // Besides the super call, the constructor registers only this shortcut.
        addShortcut("#root", instruction_ebreak.get());
      }

      private static final class instruction_ebreak extends MetaOperation {
        private static instruction_ebreak instance = null;

        public static instruction_ebreak get() {
          if (null == instance) {
            instance = new instruction_ebreak();
          }

          return instance;
        }

        private instruction_ebreak() {
          // Differs from the outer operation only by passing true as its first flag and
          // "instruction" as its second name.
          super("ebreak", "instruction", true, false, false, false, false, false, 0);
        }
      }
    }
