/*
 * Builds one shared MetaOperation named "fabs_s" that takes rd (OUT) and rs (IN), both typed by
 * F.get(). It registers under "#root" a nested operation that repeats those two arguments.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class fabs_s extends MetaOperation {
      private static fabs_s instance = null;

      // Constructs fabs_s the first time the field is null and returns that instance afterwards.
      public static fabs_s get() {
        if (null == instance) {
          instance = new fabs_s();
        }

        return instance;
      }

      private fabs_s() {
        super("fabs_s", "fabs_s", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", F.get(), ArgumentMode.IN));
        // Obtaining instruction_fabs_s here builds the nested singleton during the outer
        // constructor.
        addShortcut("#root", instruction_fabs_s.get());
      }

      private static final class instruction_fabs_s extends MetaOperation {
        private static instruction_fabs_s instance = null;

        public static instruction_fabs_s get() {
          if (null == instance) {
            instance = new instruction_fabs_s();
          }

          return instance;
        }

        private instruction_fabs_s() {
          // Marked with true as the first flag and "instruction" as the second string; its
          // arguments match the outer rd and rs.
          super("fabs_s", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("rs", F.get(), ArgumentMode.IN));
        }
      }
    }
