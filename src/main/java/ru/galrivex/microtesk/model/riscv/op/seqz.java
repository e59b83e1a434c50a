/*
 * Models seqz as an ISA primitive with two X register operands, fixed at construction. Info builds
 * a seqz from a map of named arguments and registers Info_instruction as a "#root" shortcut, which
 * wraps the same seqz in an instruction. syntax prints assembler text, while image and action each
 * build a fresh sltiu with immediate 1 and hand encoding or execution to it.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.mode.X;

/**
 * Pseudo-instruction that sets rd to 1 when rs is zero and to 0 otherwise. It has no encoding of
 * its own.
 */
public final class seqz extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "seqz", seqz.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
      // The shortcut lets seqz be created directly as a whole instruction, taking the same rd and
      // rs arguments.
      addShortcut(new seqz.Info_instruction(), new String[] {
        "#root"
      });
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      // The cast requires the map entry to be an X, or a ClassCastException is thrown.
      X rd = (X)getArgument("rd", args);
      X rs = (X)getArgument("rs", args);
      return new seqz(rd, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "seqz", ru.galrivex.microtesk.model.riscv.op.instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs", X.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      X rd = (X)getArgument("rd", args);
      X rs = (X)getArgument("rs", args);
      // Only this wrapping differs from Info.create, giving the instruction class named in the
      // super call.
      return new instruction(new seqz(rd, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new seqz.Info();

  public final X rd;

  public final X rs;
  public seqz(X rd, X rs)
  {
    this.rd = rd;
    this.rs = rs;
    addArgument("rd", rd);
    addArgument("rs", rs);
  }
  public String syntax(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // Example: if rd and rs render as "a0" and "a1", this returns "seqz a0, a1".
    return String.format("seqz %s, %s", new Object[] { this.rd.text(vars), this.rs.text(vars) });
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    TempVars vars = (TempVars)tempVars;
    // Encoded as sltiu rd, rs, 1. An unsigned compare below 1 holds only for 0, so the image is
    // the one sltiu produces.
    return String.format("%s", new Object[] { new sltiu(this.rd, this.rs, new Immediate(Data.valueOf(Type.CARD(12), 1))).image(vars) });
  }
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    // Callers must pass the RISC-V PE and TempVars types, or these casts throw.
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    // Runs that same sltiu, so the result matches the encoded form.
    new sltiu(this.rd, this.rs, new Immediate(Data.valueOf(Type.CARD(12), 1))).execute(pe, vars);
  }
}
