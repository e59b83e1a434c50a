/*
 * Defines a TEST instruction that compares two 8-bit registers. INFO creates the operation from
 * named arguments, and its root shortcut Info_x86 wraps it in x86. The action method passes both
 * register values to test_proc_byte and then advances instr_size. It reads no memory and sets no
 * segment base.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.R8;

public final class TEST_R8R8 extends Operation {
  /**
   * Declares both op1 and op2 as 8-bit registers. The create methods read them under these names.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(TEST_R8R8.class, "TEST_R8R8",
          new ArgumentDecls().add("op1", R8.INFO).add("op2", R8.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), "#root")
          );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R8 op1 = getArgument("op1", args);
      final R8 op2 = getArgument("op2", args);
      return new TEST_R8R8(op1, op2);
    }
  }

  /**
   * Returns the same operation inside an x86 wrapper, for construction from the root.
   */
  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class, "TEST_R8R8",
          new ArgumentDecls().add("op1", R8.INFO).add("op2", R8.INFO));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final R8 op1 = getArgument("op1", args);
      final R8 op2 = getArgument("op2", args);
      return new x86(new TEST_R8R8(op1, op2));
    }
  }

  public final static IInfo INFO = new Info();

  public final R8 op1;
  public final R8 op2;

  /* RTL __construction__ */
  public TEST_R8R8(R8 op1, R8 op2) {
    // When assertions are on, these checks reject either operand if it is not an 8-bit register
    // mode.
    assert R8.INFO.isSupported(op1);
assert R8.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(PEState __peState) {
    PE __pe = (PE)__peState;
    return
        String.format("TEST %s, %s"
        , this.op1.syntax(__peState)
        , this.op2.syntax(__peState)
        );
  }

  @Override
  public String image(PEState __peState) {
    PE __pe = (PE)__peState;
    // The encoding is a fixed bit prefix followed by the images of op1 and then op2.
    return
        String.format("1000010011%s%s"
        , this.op1.image(__peState)
        , this.op2.image(__peState)
        );
  }

  public void action(PEState __peState) {
    PE __pe = (PE)__peState;
    // Each register value is added to an 8-bit zero, which leaves it unchanged (0x80 stays 0x80),
    // and then passed to test_proc_byte as an immediate.
    new test_proc_byte(
      new Immediate(op1.access(__pe).load().add(
          Data.valueOf(Type.CARD(8), 0))),
      new Immediate(op2.access(__pe).load().add(
          Data.valueOf(Type.CARD(8), 0)))
      ).execute(__pe);

    // This register-only form adds 2 to instr_size, so 4 becomes 6.
    __pe.instr_size.access().store(__pe.instr_size.access().load().add(
        Data.valueOf(TypeDefs.SIZE, 2)
        ));
  }
}
