/*
 * Builds one shared MetaOperation named "csrrwi" whose arguments are rd (OUT, typed by X.get()),
 * csr (INOUT, typed by CSR_MODE.get()) and imm (Type.CARD(5)). It links under "#root" to a nested
 * operation with the same argument list, in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class csrrwi extends MetaOperation {
      private static csrrwi instance = null;

      public static csrrwi get() {
        if (null == instance) {
          instance = new csrrwi();
        }

        return instance;
      }

      private csrrwi() {
        super("csrrwi", "csrrwi", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
        // Unlike rd and csr, imm uses the two-argument MetaArgument constructor, so no
        // ArgumentMode is given for it here.
        addArgument(new MetaArgument("imm", Type.CARD(5)));
        addShortcut("#root", instruction_csrrwi.get());
      }

      private static final class instruction_csrrwi extends MetaOperation {
        private static instruction_csrrwi instance = null;

        /**
         * Lazily creates the nested singleton; the outer constructor's addShortcut call is what
         * first triggers it.
         */
        public static instruction_csrrwi get() {
          if (null == instance) {
            instance = new instruction_csrrwi();
          }

          return instance;
        }

        private instruction_csrrwi() {
          // Passes true as the first flag, where the outer csrrwi passes false; the arguments
          // below mirror the outer ones.
          super("csrrwi", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
          addArgument(new MetaArgument("imm", Type.CARD(5)));
        }
      }
    }
