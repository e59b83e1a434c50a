/*
 * Models the lwu operation: Info builds it from a map of named arguments, and its "#root" shortcut
 * Info_instruction builds the same operation wrapped in an instruction. The names rd, rs1 and imm
 * must match across both Info classes and the constructor's addArgument calls, because create
 * looks them up by name. syntax and image render the fields as assembly text and as a bit string.
 * action computes an address into the shared tmp_address temporary and hands it to load_rvi.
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

public final class lwu extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lwu", lwu.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      // The offset is declared as a 12-bit unsigned immediate, but action sign-extends it, so
      // 0xFFC acts as -4.
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      return new lwu(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lwu", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      return new instruction(new lwu(rd, rs1, imm));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public lwu(final X rd, final X rs1, final Immediate imm)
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
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    // The offset is printed through print_imm12, with the base register in parentheses after it.
    return String.format("lwu %s, %s(%s)", rd.text(vars__), new print_imm12(imm).text(vars__), rs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
    // The image is built most significant part first: imm's value string, then rs1, a fixed bit
    // group, rd and a fixed trailing group. %12s only left-pads the imm string when it is shorter
    // than 12 characters.
    return String.format("%12s%s110%s0000011", imm.access().load().toString(), rs1.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE pe__ = (PE)procElem;
    final TempVars vars__ = (TempVars)tempVars;
    // The address is rs1 plus the sign-extended imm; for example rs1 = 0x1000 with imm = 0xFFC
    // gives 0x1000 + (-4) = 0xFFC.
    vars__.tmp_address.access().store(rs1.access(pe__, vars__).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    // load_rvi reads the address through tmp_address, so the store above must run first.
    new load_rvi(new Immediate(vars__.tmp_address.access()), rd, new Immediate(Data.valueOf(Type.CARD(4), 4)), new Immediate(Data.valueOf(TypeDefs.BIT, 0))).execute(pe__, vars__);
  }

  @Override
  public void init(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
  }

  @Override
  public void decode(TemporaryVariables tempVars)
  {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars)tempVars;
  }
}
