/*
 * Models loading a double into a floating-point register. `action` forms the effective address as
 * rs1 plus the sign-extended 12-bit immediate, leaves it in tmp_address, runs load_data and then
 * copies load_value into rd. `syntax` renders the assembly text with the offset in hex, and
 * `image` renders the I-type encoding. As in the other operations, Info builds a bare fld and its
 * "#root" shortcut builds it wrapped in an instruction.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fld extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "fld", fld.class, null);

      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));

      addShortcut(new Info_instruction(), "#root");
    } 

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new fld(rd, rs1, imm);
    } 
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "fld", instruction.class, null);

      addArgument("rd", FR.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    } 

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final FR rd = (FR) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);

      return new instruction(new fld(rd, rs1, imm));
    } 
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final FR rd;
  public final X rs1;
  public final Immediate imm;

  public fld(FR rd, X rs1, Immediate imm)
  {
    super();

    assert FR.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    // imm must be typed as an unsigned 12-bit value, matching the CARD(12) argument declared in
    // both descriptors.
    assert Type.CARD(12).equals(imm.getType());

    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  } 

  public String syntax(TemporaryVariables tempVars)
  {
    final TempVars __rv_tempvars = (TempVars) tempVars;
    String result = "";
    // bigIntegerValue(false) reads the immediate as unsigned, so an offset of 0xff8 prints as
    // 0xff8 rather than -8, even though action treats it as -8.
    result += String.format("fld %s, 0x%x(%s)", rd.text(__rv_tempvars), (imm.access().load()).bigIntegerValue(false), rs1.text(__rv_tempvars));
    return result;
  } 

  public String image(TemporaryVariables tempVars)
  {
    final TempVars __rv_tempvars = (TempVars) tempVars;
    String result = "";
    // Field order is imm, rs1, funct3 011, rd, opcode 0000111; only the immediate gets a width,
    // and %12s pads but never truncates.
    result += String.format("%12s%s011%s0000111", imm.access().load().toString(), rs1.image(__rv_tempvars), rd.image(__rv_tempvars));
    return result;
  } 

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    final PE __rv_pe = (PE) procElem;
    final TempVars __rv_tempvars = (TempVars) tempVars;

    // Sign extension to XWORD makes the top immediate bit the sign: imm 0xff8 becomes -8, so with
    // rs1 holding 0x1000 the address is 0xff8.
    __rv_tempvars.tmp_address.access().store(rs1.access(__rv_pe, __rv_tempvars).load().add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
    (new load_data(new Immediate(Data.valueOf(Type.CARD(4), 8)), new Immediate(__rv_tempvars.tmp_address.access()))).execute(__rv_pe, __rv_tempvars);
    rd.access(__rv_pe, __rv_tempvars).store(Data.valueOf(TypeDefs.XWORD, 0));
    rd.access(__rv_pe, __rv_tempvars).store(__rv_tempvars.load_value.access().load());
  } 
}
