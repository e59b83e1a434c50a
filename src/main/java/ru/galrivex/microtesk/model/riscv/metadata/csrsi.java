/*
 * Builds one shared MetaOperation named "csrsi" with a csr argument of mode INOUT and an imm
 * argument of Type.CARD(5). It registers a nested operation that declares the same two arguments
 * under the shortcut key "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class csrsi extends MetaOperation {
      private static csrsi instance = null;

      public static csrsi get() {
        if (null == instance) {
          instance = new csrsi();
        }

        return instance;
      }

      private csrsi() {
        super("csrsi", "csrsi", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
        // No ArgumentMode is passed for imm, so it takes whatever the two-argument MetaArgument
        // constructor sets.
        addArgument(new MetaArgument("imm", Type.CARD(5)));
        addShortcut("#root", instruction_csrsi.get());
      }

      private static final class instruction_csrsi extends MetaOperation {
        private static instruction_csrsi instance = null;

        /**
         * Builds the nested instance on first use and returns the cached object afterwards.
         */
        public static instruction_csrsi get() {
          if (null == instance) {
            instance = new instruction_csrsi();
          }

          return instance;
        }

        private instruction_csrsi() {
          // Only the first flag (true) and the second string "instruction" set this apart from the
          // outer super call.
          super("csrsi", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
          addArgument(new MetaArgument("imm", Type.CARD(5)));
        }
      }
    }
