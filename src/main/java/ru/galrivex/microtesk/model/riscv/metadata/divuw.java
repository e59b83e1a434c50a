/*
 * Builds one shared MetaOperation named "divuw" with arguments rd (OUT), rs1 (IN) and rs2 (IN),
 * all typed by X.get(). A nested operation with the same three arguments is registered on it under
 * the shortcut key "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

    @SuppressWarnings({"StaticNonFinalField", "AccessingNonPublicStaticMember"})
    public final class divuw extends MetaOperation {
      private static divuw instance = null;

      // Creates divuw on demand when the field is null and otherwise returns the existing object.
      public static divuw get() {
        if (null == instance) {
          instance = new divuw();
        }

        return instance;
      }

      private divuw() {
        super("divuw", "divuw", false, false, false, false, false, false, 0);
        addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
        // The nested operation is obtained through its own getter, so the same instruction_divuw
        // object backs this shortcut each time.
        addShortcut("#root", instruction_divuw.get());
      }

      private static final class instruction_divuw extends MetaOperation {
        private static instruction_divuw instance = null;

        public static instruction_divuw get() {
          if (null == instance) {
            instance = new instruction_divuw();
          }

          return instance;
        }

        private instruction_divuw() {
          // Identical arguments to the outer constructor; true as the first flag and "instruction"
          // as the second name mark the nested form.
          super("divuw", "instruction", true, false, false, false, false, false, 0);
          addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
          addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
          addArgument(new MetaArgument("rs2", X.get(), ArgumentMode.IN));
        }
      }
    }
