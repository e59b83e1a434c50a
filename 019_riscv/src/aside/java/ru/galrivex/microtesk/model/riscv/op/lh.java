/*
 * Models a signed halfword load. action adds the sign-extended 12-bit immediate to rs1, reads the
 * two bytes at that address from the 32-bit cells of MEM, and writes them to rd sign-extended to
 * XWORD. Only an address whose low bits are 3 makes the halfword straddle two cells; every other
 * offset is served by one bit-field read from a single cell. Construction, syntax and image follow
 * the same pattern as ld, with funct3 001.
 */
package ru.galrivex.microtesk.model.riscv.op;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class lh extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "lh", lh.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));

      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);

      return new lh(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "lh", instruction.class, null);
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args)
    {
      final X rd = (X)getArgument("rd", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);

      return new instruction(new lh(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public lh(final X rd, final X rs1, final Immediate imm)
  {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    assert Type.CARD(12).equals(imm.getType());

    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd", rd);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  public String syntax(final TemporaryVariables tmp)
  {
    final TempVars vars = (TempVars)tmp;

    return String.format("lh %s, %s(%s)",
      rd.text(vars),
      new print_imm12(imm).text(vars),
      rs1.text(vars)
    );
  }

  @Override public String image(final TemporaryVariables tmp)
  {
    final TempVars vars = (TempVars)tmp;

    // Same layout as the other loads, with rs1 and rd padded to five characters and funct3 001.
    return String.format("%12s%5s001%5s0000011",
      imm.access().load().toString(),
      rs1.image(vars),
      rd.image(vars)
    );
  }

  @Override public void action(final ProcessingElement pe, final TemporaryVariables tmp)
  {
    final PE proc = (PE)pe;
    final TempVars vars = (TempVars)tmp;

    vars.tmp_address.access().store(
      rs1.access(proc, vars).load().add(
      Data.signExtend(TypeDefs.XWORD, imm.access().load())));

    // At byte offset 3 the halfword runs past its cell: the low byte is bits 31:24 of cell
    // address>>2 and the high byte is bits 7:0 of the next cell, so address 0x2003 uses cells
    // 0x800 and 0x801.
    if (vars.tmp_address.access().bitField(1,0).load().equals(
        Data.valueOf(Type.CARD(2), 3)))
    {
      vars.tmp_half.access().store(
        Location.concat(
          proc.MEM.access(
            vars.tmp_address.access().load().shiftRight(
            Data.valueOf(TypeDefs.XWORD, 2)).add(
            Data.valueOf(TypeDefs.XWORD, 1))).bitField(7,0),
          proc.MEM.access(
            vars.tmp_address.access().load().shiftRight(
            Data.valueOf(TypeDefs.XWORD, 2))).bitField(31,24)));
    }

    else
    {
      // The bit offset is the byte offset times eight, which is 0, 8 or 16 here; CARD(5) holds up
      // to 31, enough for the field's top bit at offset+15.
      vars.tmp_bit_offset.access().store(
        Data.zeroExtend(Type.CARD(5), vars.tmp_address.access().bitField(1,0).load()).multiply(
        Data.valueOf(Type.CARD(5), 8)));

      // The field runs from bit_offset+15 down to bit_offset, so address 0x2002 reads bits 31:16
      // of cell 0x800.
      vars.tmp_half.access().store(
        proc.MEM.access(
          vars.tmp_address.access().load().shiftRight(
          Data.valueOf(TypeDefs.XWORD, 2))).bitField(
        vars.tmp_bit_offset.access().load().add(
        Data.valueOf(Type.CARD(5), 15)),
        vars.tmp_bit_offset.access().load()).load());
    }

    // Sign extension makes a halfword such as 0x8000 read as a negative value in rd.
    rd.access(proc, vars).store(Data.signExtend(TypeDefs.XWORD, vars.tmp_half.access().load()));
  }
}
