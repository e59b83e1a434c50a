/*
 * Builds one shared MetaOperation named "divw" whose arguments are rd as output and rs1 and rs2 as
 * inputs, all typed by X.get(). It links under "#root" to a nested operation that declares the
 * same arguments in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class divw extends MetaOperation {
      private static divw instance = null;

      // Lazily constructs divw once the field is found null and returns the cached instance
      // afterwards.
      public static divw get() {
        if (null == instance) {
          instance = new divw();
        }

        return instance;
      }

      private divw() {
        super("divw", "divw", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
        // Registered after the arguments; the call to instruction_divw.get() builds the nested
        // operation if it does not exist yet.
        addShortcut("#root", instruction_divw.get());
      }

      private static final class instruction_divw extends MetaOperation {
        private static instruction_divw instance = null;

        public static instruction_divw get() {
          if (null == instance) {
            instance = new instruction_divw();
          }

          return instance;
        }

        private instruction_divw() {
          // The nested super call sets the first flag to true and uses "instruction" as the second
          // string; its arguments match the outer ones.
          super("divw", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
          addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
        }
      }
    }
