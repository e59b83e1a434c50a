/*
 * Operation adding a 16-bit immediate to a 16-bit general register. Info and its "#root" shortcut
 * Info_x86 build plain or x86-wrapped instances from argument maps, syntax() prints "ADD reg,
 * imm", and image() prefixes the operand images with fixed bits. action() runs add_proc_word on
 * both values, copies tmpw_res into the register and adds 4 to instr_size.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;
import ru.galrivex.microtesk.model.x86.mode.GPR16;
import ru.galrivex.microtesk.model.x86.mode.IMM16;

/*
 * ADD r16, imm16
*/
public final class ADD_R16IMM16 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    public Info() {
      super(IsaPrimitiveKind.OP, "ADD_R16IMM16", ADD_R16IMM16.class, null);

      addArgument("op1", GPR16.INFO);
      addArgument("op2", IMM16.INFO);

      addShortcut(new Info_x86(), "#root");
    }

    @Override
    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);
      return new ADD_R16IMM16(op1, op2);
    }
  }

  /**
   * Same arguments as Info, but create() wraps the new instance in an x86 object.
   */
  private static final class Info_x86 extends IsaPrimitiveInfoAnd {
    public Info_x86() {
      super(IsaPrimitiveKind.OP, "ADD_R16IMM16", x86.class, null);

      addArgument("op1", GPR16.INFO);
      addArgument("op2", IMM16.INFO);
    }

    @Override
    public IsaPrimitive create(final java.util.Map<String, IsaPrimitive> args) {
      final GPR16 op1 = (GPR16) getArgument("op1", args);
      final IMM16 op2 = (IMM16) getArgument("op2", args);
      return new x86(new ADD_R16IMM16(op1, op2));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final GPR16 op1;
  public final IMM16 op2;

  /**
   * The asserts check operands only when Java assertions are enabled; with them off, the operands
   * are stored as given.
   */
  public ADD_R16IMM16(final GPR16 op1, final IMM16 op2) {
    super();

    assert GPR16.INFO.isSupported(op1);
    assert IMM16.INFO.isSupported(op2);

    this.op1 = op1;
    this.op2 = op2;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    return String.format("ADD %s, %s", op1.syntax(vars__), op2.syntax(vars__)); 
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    // The register's 3-bit image follows a 13-character fixed prefix, so op1 = BX (index 3) gives
    // "1000000111000011" before the immediate's own image.
    return String.format("1000000111000%s%s", op1.image(vars__), op2.image(vars__)); 
  }
 
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;

    // Both values are loaded before add_proc_word runs, so the register is only read here and is
    // written on the next line.
    new add_proc_word(new Immediate(op1.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0))), 
                      new Immediate(op2.access(pe__, vars__).load().add(Data.valueOf(TypeDefs.WORD, 0)))).execute(pe__, vars__);
    // Writes bits 15..0 of tmpw_res through op1.access, which resolves the same GPR entry read
    // above; this must follow the helper's execution.
    op1.access(pe__, vars__).store(vars__.tmpw_res.access().bitField(15, 0).load());
    // Adds 4 to instr_size, one more than ADD_M16R16 adds.
    vars__.instr_size.access().store(vars__.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 4)));
  }
}
