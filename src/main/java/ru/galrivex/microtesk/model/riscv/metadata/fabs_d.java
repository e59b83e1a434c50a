/*
 * Builds one shared MetaOperation named "fabs_d" with two arguments typed by F.get(): rd as output
 * and rs as input. Note that the input is named "rs", not "rs1". It links under "#root" to a
 * nested operation that declares the same pair.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class fabs_d extends MetaOperation {
      private static fabs_d instance = null;

      // Returns the single fabs_d object, building it on the first call.
      public static fabs_d get() {
        if (null == instance) {
          instance = new fabs_d();
        }

        return instance;
      }

      private fabs_d() {
        super("fabs_d", "fabs_d", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", F.get(), ArgumentMode.IN));
        // The nested operation is created here through its getter, after both arguments are on the
        // outer operation.
        addShortcut("#root", instruction_fabs_d.get());
      }

      private static final class instruction_fabs_d extends MetaOperation {
        private static instruction_fabs_d instance = null;

        public static instruction_fabs_d get() {
          if (null == instance) {
            instance = new instruction_fabs_d();
          }

          return instance;
        }

        private instruction_fabs_d() {
          // Same two arguments as the outer constructor, with true as the first flag and
          // "instruction" as the second name.
          super("fabs_d", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("rs", F.get(), ArgumentMode.IN));
        }
      }
    }
