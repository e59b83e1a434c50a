/*
 * Builds one shared MetaOperation named "ecall" with an empty argument list. It links under
 * "#root" to a nested operation that also takes no arguments and is created lazily through its own
 * get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class ecall extends MetaOperation {
      private static ecall instance = null;

      // Creates ecall only when the field is null, so each caller receives the same object.
      public static ecall get() {
        if (null == instance) {
          instance = new ecall();
        }

        return instance;
      }

      private ecall() {
        super("ecall", "ecall", false, false, false, false, false, false, 0);
        addShortcut("#root", instruction_ecall.get());
      }

      private static final class instruction_ecall extends MetaOperation {
        private static instruction_ecall instance = null;

        public static instruction_ecall get() {
          if (null == instance) {
            instance = new instruction_ecall();
          }

          return instance;
        }

        private instruction_ecall() {
          // The only differences from the outer super call are true as the first flag and
          // "instruction" as the second string.
          super("ecall", "instruction", true, false, false, false, false, false, 0);
        }
      }
    }
