/*
 * Builds one shared MetaOperation named "fclass_d" that mixes argument kinds: rd is an output
 * typed by X.get(), and rs1 is an input typed by F.get(). It links under "#root" to a nested
 * operation that declares the same two arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class fclass_d extends MetaOperation {
      private static fclass_d instance = null;

      // Returns the cached fclass_d, creating it when the field is null.
      public static fclass_d get() {
        if (null == instance) {
          instance = new fclass_d();
        }

        return instance;
      }

      private fclass_d() {
        super("fclass_d", "fclass_d", false, false, false, false, false, false, 0);
        // rd uses X.get() while rs1 below uses F.get(), unlike the other floating-point
        // operations, whose arguments are all typed by F.get().
        addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
        // Registered after both arguments; this builds the nested operation through its getter.
        addShortcut("#root", instruction_fclass_d.get());
      }

      private static final class instruction_fclass_d extends MetaOperation {
        private static instruction_fclass_d instance = null;

        public static instruction_fclass_d get() {
          if (null == instance) {
            instance = new instruction_fclass_d();
          }

          return instance;
        }

        private instruction_fclass_d() {
          // Same mixed X and F argument types as the outer constructor, with true as the first
          // flag and "instruction" as the second name.
          super("fclass_d", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
        }
      }
    }
