/*
 * Builds one shared MetaOperation named "csrw" taking csr (INOUT) and rs1 (IN). It links through
 * the "#root" shortcut to a nested operation that declares the same arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class csrw extends MetaOperation {
      private static csrw instance = null;

      // Lazy getter: the private constructor runs only while the field is null, and the stored
      // csrw is returned after that.
      public static csrw get() {
        if (null == instance) {
          instance = new csrw();
        }

        return instance;
      }

      private csrw() {
        super("csrw", "csrw", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
        addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        // instruction_csrw.get() is evaluated here, so constructing csrw also constructs the
        // nested operation.
        addShortcut("#root", instruction_csrw.get());
      }

      private static final class instruction_csrw extends MetaOperation {
        private static instruction_csrw instance = null;

        public static instruction_csrw get() {
          if (null == instance) {
            instance = new instruction_csrw();
          }

          return instance;
        }

        private instruction_csrw() {
          // Marks the nested operation with true as its first flag and "instruction" as its second
          // name string.
          super("csrw", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("csr", CSR_MODE.get(), ArgumentMode.INOUT));
          addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        }
      }
    }
