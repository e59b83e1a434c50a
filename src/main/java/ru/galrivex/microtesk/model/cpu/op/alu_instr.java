/*
 * Models one ALU operation as an instruction-set primitive. Info builds it from a map of named
 * arguments, and the instance turns it into assembly text, a binary image or a run on the
 * processing element. The run passes data through the shared temporary variables SRC1, SRC2 and
 * DEST, with the command primitive run between the operand loads and the write-back. Its INFO is
 * one of the two choices in instruction.INFO.
 */
package ru.galrivex.microtesk.model.cpu.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.cpu.PE;
import ru.galrivex.microtesk.model.cpu.TempVars;
import ru.galrivex.microtesk.model.cpu.TypeDefs;
import ru.galrivex.microtesk.model.cpu.mode.OPRNDL;
import ru.galrivex.microtesk.model.cpu.mode.OPRNDR;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * ALU instruction: loads op1 and op2 into SRC1 and SRC2, runs the command, and writes DEST back
 * to op1.
 */
public final class alu_instr extends IsaPrimitive {

  /**
   * Describes the operation for the model: its kind, its name, its three typed arguments, and how
   * create builds an instance from them.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "alu_instr", alu_instr.class, null);

      // The names registered here are the keys create reads back, so the two lists must change
      // together.
      addArgument("command", ALU.INFO);
      addArgument("op1", OPRNDL.INFO);
      addArgument("op2", OPRNDR.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final IsaPrimitive command = getArgument("command", args);
      final IsaPrimitive op1 = getArgument("op1", args);
      final IsaPrimitive op2 = getArgument("op2", args);

      return new alu_instr(command, op1, op2);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final IsaPrimitive command;
  public final IsaPrimitive op1;
  public final IsaPrimitive op2;

  public alu_instr(final IsaPrimitive command, final IsaPrimitive op1, final IsaPrimitive op2) {
    modifier = Primitive.Modifier.NORMAL;

    this.command = command;
    this.op1 = op1;
    this.op2 = op2;

    addArgument("command", command);
    addArgument("op1", op1);
    addArgument("op2", op2);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    // For example, "add R1, R2".
    return String.format("%s %s, %s", command.text(vars), op1.text(vars), op2.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    // command, op1, a two-bit zero field, op2: the order DecoderAlu_instr reads them in.
    return String.format("%s%s00%s", command.image(vars), op1.image(vars), op2.image(vars));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;

    // Both operands are copied into the temporaries before the command runs, and DEST is read only
    // after it, so whatever the command leaves in DEST is what lands in op1, which is both a
    // source and the destination.
    vars.SRC1.access().store(op1.access(pe, vars).load());
    vars.SRC2.access().store(op2.access(pe, vars).load());
    command.execute(pe, vars);
    op1.access(pe, vars).store(vars.DEST.access().load());
    // PC steps past this instruction's two bytes.
    pe.PC.access().store(pe.PC.access().load().add(Data.valueOf(TypeDefs.INDEX, 2)));
  }
}
