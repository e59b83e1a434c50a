/*
 * Models OR with a 12-bit immediate as an operation primitive. Info declares rd and rs1 as X
 * operands and imm as an unsigned 12-bit immediate and builds an instance from an argument map,
 * while its "#root" shortcut Info_instruction builds it wrapped in an instruction. The assembly
 * text prints the immediate through print_imm12, and action sign-extends the immediate to XWORD
 * before combining it with rs1.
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
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

// Type: op
public final class ori extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "ori", ori.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      // imm is declared with the unsigned 12-bit type Type.CARD(12), yet action treats bit 11 as a
      // sign bit when widening it.
      addArgument("imm", Type.CARD(12));

      addShortcut(new Info_instruction(), new String[] { "#root" });
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new ori(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction() 
    {
      super(IsaPrimitiveKind.OP, "ori", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      return new instruction(new ori(rd, rs1, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public ori(X rd, X rs1, Immediate imm) 
  {
    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    return String.format("ori %s, %s, %s", rd.text(vars), rs1.text(vars), new print_imm12(imm).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
    // %12s left-pads the immediate's string form with spaces to 12 characters and never truncates
    // a longer one; after it come rs1, a fixed 3-bit group, rd and a fixed 7-bit group.
    return String.format("%12s%s110%s0010011", imm.access().load().toString(), rs1.image(vars), rd.image(vars));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // Sign extension copies bit 11 upward. Imm 0x7FF widens with zeros, so only bits 10..0 of rs1
    // can change; imm 0x800 widens with ones, so every bit of rd from 11 upward is set.
    rd.access(pe, vars).store(rs1.access(pe, vars).load().or(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }
}
