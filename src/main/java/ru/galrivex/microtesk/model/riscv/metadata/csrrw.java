/*
 * Builds one shared MetaOperation named "csrrw" with three arguments: rd (OUT), csr (INOUT) and
 * rs1 (IN). It links that operation under the shortcut key "#root" to a nested operation that
 * declares the same three arguments. Each object is created lazily through its own get().
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class csrrw extends MetaOperation {
      private static csrrw instance = null;

      // Creates the instance on the first call and returns that same object on each later call.
      public static csrrw get() {
        if (null == instance) {
          instance = new csrrw();
        }

        return instance;
      }

      private csrrw() {
        super("csrrw", "csrrw", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
        addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        // Calling instruction_csrrw.get() here means the nested singleton is first built while the
        // outer one is being constructed.
        addShortcut("#root", instruction_csrrw.get());
      }

      private static final class instruction_csrrw extends MetaOperation {
        private static instruction_csrrw instance = null;

        public static instruction_csrrw get() {
          if (null == instance) {
            instance = new instruction_csrrw();
          }

          return instance;
        }

        private instruction_csrrw() {
          // Differs from the outer super call only in the second string "instruction" and in
          // passing true as the first flag.
          super("csrrw", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
          addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        }
      }
    }
