/*
 * Defines a TEST instruction that compares a 16-bit general register with a 16-bit immediate. It
 * uses no memory or segment base. INFO creates the operation from named arguments, and its root
 * shortcut Info_x86 returns it wrapped in x86. The action method hands both values to
 * test_proc_word and then advances instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.api.PEState;
import ru.galrivex.microtesk.model.api.data.Data;
import ru.galrivex.microtesk.model.api.instruction.ArgumentDecls;
import ru.galrivex.microtesk.model.api.instruction.Immediate;
import ru.galrivex.microtesk.model.api.instruction.Operation;
import ru.galrivex.microtesk.model.api.instruction.Primitive;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;

public final class TEST_R16IMM16 extends Operation {
  /**
   * Declares op1 as a 16-bit general register and op2 as a 16-bit immediate. The create methods
   * look up arguments under these keys.
   */
  private static final class Info extends InfoAndRule {
    Info() {
      super(TEST_R16IMM16.class, "TEST_R16IMM16",
          new ArgumentDecls().add("op1", GPR16.INFO).add("op2", IMM16.INFO),
          new Shortcuts()
            .addShortcut(new Info_x86(), "#root")
          );
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final GPR16 op1 = getArgument("op1", args);
      final IMM16 op2 = getArgument("op2", args);
      return new TEST_R16IMM16(op1, op2);
    }
  }

  /**
   * Creates the same operation wrapped in x86 for the root shortcut.
   */
  private static final class Info_x86 extends InfoAndRule {
    Info_x86() {
      super(x86.class, "TEST_R16IMM16",
          new ArgumentDecls().add("op1", GPR16.INFO).add("op2", IMM16.INFO));
    }

    @Override
    public Operation create(final Map<String, Primitive> args) {
      final GPR16 op1 = getArgument("op1", args);
      final IMM16 op2 = getArgument("op2", args);
      return new x86(new TEST_R16IMM16(op1, op2));
    }
  }

  public final static IInfo INFO = new Info();

  public final GPR16 op1;
  public final IMM16 op2;

  /* RTL __construction__ */
  public TEST_R16IMM16(GPR16 op1, IMM16 op2) {
    // When assertions are enabled, these checks reject operands whose modes differ from those
    // declared in Info.
    assert GPR16.INFO.isSupported(op1);
assert IMM16.INFO.isSupported(op2);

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
    // The encoding is a fixed bit prefix, then the register image, then the immediate image. No
    // mod or rm values from PE state are used.
    return
        String.format("1111011111000%s%s"
        , this.op1.image(__peState)
        , this.op2.image(__peState)
        );
  }

  public void action(PEState __peState) {
    PE __pe = (PE)__peState;
    // Adding a 16-bit zero to each operand keeps its value, so 0x1234 stays 0x1234. The two values
    // then reach test_proc_word as immediates.
    new test_proc_word(
      new Immediate(op1.access(__pe).load().add(
          Data.valueOf(TypeDefs.WORD, 0))),
      new Immediate(op2.access(__pe).load().add(
          Data.valueOf(TypeDefs.WORD, 0)))
      ).execute(__pe);

    // Adds 4 to instr_size, so 6 becomes 10.
    __pe.instr_size.access().store(__pe.instr_size.access().load().add(
        Data.valueOf(TypeDefs.SIZE, 4)
        ));
  }
}
