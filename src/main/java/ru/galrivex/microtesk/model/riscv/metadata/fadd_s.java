/*
 * Builds one shared MetaOperation named "fadd_s" whose arguments rd (OUT), rs1 (IN) and rs2 (IN)
 * are all typed by F.get(). It registers a nested operation with the same argument list under
 * "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class fadd_s extends MetaOperation {
      private static fadd_s instance = null;

      // Creates fadd_s only when no instance is stored yet; later calls return the stored one.
      public static fadd_s get() {
        if (null == instance) {
          instance = new fadd_s();
        }

        return instance;
      }

      private fadd_s() {
        super("fadd_s", "fadd_s", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
        // instruction_fadd_s.get() runs here, so the nested singleton exists once fadd_s has been
        // built.
        addShortcut("#root", instruction_fadd_s.get());
      }

      private static final class instruction_fadd_s extends MetaOperation {
        private static instruction_fadd_s instance = null;

        public static instruction_fadd_s get() {
          if (null == instance) {
            instance = new instruction_fadd_s();
          }

          return instance;
        }

        private instruction_fadd_s() {
          // Mirrors the outer arguments exactly; the first flag is true and the second name is
          // "instruction".
          super("fadd_s", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
          addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
        }
      }
    }
