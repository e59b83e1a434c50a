/*
 * Builds one shared MetaOperation named "divu" that declares rd as output and rs1 and rs2 as
 * inputs, each typed by X.get(). It registers under "#root" a lazily created nested operation that
 * declares those same three arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class divu extends MetaOperation {
      private static divu instance = null;

      // First call builds the divu instance; each later call returns the stored one.
      public static divu get() {
        if (null == instance) {
          instance = new divu();
        }

        return instance;
      }

      private divu() {
        super("divu", "divu", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
        // Fetching instruction_divu here forces the nested singleton to be constructed during the
        // outer constructor.
        addShortcut("#root", instruction_divu.get());
      }

      private static final class instruction_divu extends MetaOperation {
        private static instruction_divu instance = null;

        public static instruction_divu get() {
          if (null == instance) {
            instance = new instruction_divu();
          }

          return instance;
        }

        private instruction_divu() {
          // Mirrors the outer argument list; it differs only by true in the first flag and
          // "instruction" as its second string.
          super("divu", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
          addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
        }
      }
    }
