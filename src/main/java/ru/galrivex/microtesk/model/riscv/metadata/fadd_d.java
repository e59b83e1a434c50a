/*
 * Builds one shared MetaOperation named "fadd_d" with output rd and inputs rs1 and rs2, all typed
 * by F.get() rather than X.get(). It links under the shortcut key "#root" to a nested operation
 * that declares the same three arguments in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class fadd_d extends MetaOperation {
      private static fadd_d instance = null;

      // Lazily builds fadd_d on the first call and returns the same object from then on.
      public static fadd_d get() {
        if (null == instance) {
          instance = new fadd_d();
        }

        return instance;
      }

      private fadd_d() {
        super("fadd_d", "fadd_d", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
        // Attached after the argument list is complete; this call triggers construction of the
        // nested operation.
        addShortcut("#root", instruction_fadd_d.get());
      }

      private static final class instruction_fadd_d extends MetaOperation {
        private static instruction_fadd_d instance = null;

        public static instruction_fadd_d get() {
          if (null == instance) {
            instance = new instruction_fadd_d();
          }

          return instance;
        }

        private instruction_fadd_d() {
          // Only true as the first flag and "instruction" as the second name distinguish this from
          // the outer super call.
          super("fadd_d", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
          addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
        }
      }
    }
