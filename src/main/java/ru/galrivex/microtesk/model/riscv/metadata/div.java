/*
 * Builds one shared MetaOperation named "div" with one output, rd, and two inputs, rs1 and rs2,
 * all typed by X.get(). It links under "#root" to a nested operation with the same three arguments
 * in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class div extends MetaOperation {
      private static div instance = null;

      // Returns the single div object, creating it only if the static field is still null.
      public static div get() {
        if (null == instance) {
          instance = new div();
        }

        return instance;
      }

      private div() {
        super("div", "div", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
        // Added after the three arguments, so the outer operation's argument list is complete
        // before the shortcut is attached.
        addShortcut("#root", instruction_div.get());
      }

      private static final class instruction_div extends MetaOperation {
        private static instruction_div instance = null;

        public static instruction_div get() {
          if (null == instance) {
            instance = new instruction_div();
          }

          return instance;
        }

        private instruction_div() {
          // Same argument set as the outer operation, but with true as the first flag and
          // "instruction" as the second name.
          super("div", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
          addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
        }
      }
    }
