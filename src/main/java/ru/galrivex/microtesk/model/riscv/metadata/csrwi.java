/*
 * Builds one shared MetaOperation named "csrwi" with csr (INOUT, typed by CSR_MODE.get()) and imm
 * (Type.CARD(5)). It links under "#root" to a nested operation that repeats that argument list
 * exactly.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class csrwi extends MetaOperation {
      private static csrwi instance = null;

      public static csrwi get() {
        if (null == instance) {
          instance = new csrwi();
        }

        return instance;
      }

      private csrwi() {
        super("csrwi", "csrwi", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
        // imm is the only argument created without an explicit ArgumentMode; the nested
        // constructor below does the same.
        addArgument(new MetaArgument("imm", Type.CARD(5)));
        addShortcut("#root", instruction_csrwi.get());
      }

      private static final class instruction_csrwi extends MetaOperation {
        private static instruction_csrwi instance = null;

        /**
         * Constructs the nested operation when first asked and returns that stored object on each
         * later call.
         */
        public static instruction_csrwi get() {
          if (null == instance) {
            instance = new instruction_csrwi();
          }

          return instance;
        }

        private instruction_csrwi() {
          // The true first flag and the "instruction" string are the only differences from the
          // outer super call.
          super("csrwi", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
          addArgument(new MetaArgument("imm", Type.CARD(5)));
        }
      }
    }
