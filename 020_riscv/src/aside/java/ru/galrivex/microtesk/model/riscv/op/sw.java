/*
 * Models the sw operation, which writes the low 32 bits of rs2 to the byte address rs1 plus the
 * sign-extended 12-bit imm. action computes that address into vars.tmp_address, then uses its low
 * two bits to choose between one whole-unit write and a write split across two neighbouring units
 * of pe.MEM, whose index is the address shifted right by 2. syntax and image give the assembly
 * text and the S-type encoding; Info and its "#root" shortcut build the bare operation or one
 * wrapped in an instruction.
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
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class sw extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super (IsaPrimitiveKind.OP, "sw", sw.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      return new sw(rs2, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super (IsaPrimitiveKind.OP, "sw", instruction.class, null);
      addArgument("rs2", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final X rs2 = (X)getArgument("rs2", args);
      final X rs1 = (X)getArgument("rs1", args);
      final Immediate imm = (Immediate)getArgument("imm", args);
      return new instruction(new sw(rs2, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final X rs2;
  public final X  rs1;
  public final Immediate imm;

  public sw(final X rs2, final X  rs1, final Immediate imm) {
    assert (X.INFO.isSupported(rs2));
    assert (X.INFO.isSupported(rs1));
    assert Type.CARD(12).equals(imm.getType());

    this.rs2 = rs2;
    this.rs1 = rs1;
    this.imm = imm;
    addArgument("rs2", rs2);
    addArgument("rs1", rs1);
    addArgument("imm", imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    // imm is printed as unsigned hex, so an imm of 0xfff shows as 0xfff even though action uses it
    // as -1.
    return String.format("sw %s, 0x%x(%s)", this.rs2.syntax(vars), this.imm.access().load().bigIntegerValue(false), this.rs1.syntax(vars)) ;
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars)tempVars;
    // The immediate is split as in the S-type layout: imm bits 11..5 fill the top seven positions
    // and bits 4..0 sit between funct3 010 and opcode 0100011.
    return String.format("%7s%s%s010%5s0100011", this.imm.access().bitField(11, 5).load().toString(), this.rs2.image(vars), this.rs1.image(vars), this.imm.access().bitField(4, 0).load().toString());
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // tmp_address is scratch state in vars; it holds rs1 + signExtend(imm), e.g. rs1 = 0x1000 with
    // imm 0xfff gives 0xfff.
    vars.tmp_address.access().store(this.rs1.access(pe, vars).load().add(Data.signExtend(TypeDefs.XWORD, this.imm.access().load())));
    if (vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0))) {
      // Low bits 00: the address is aligned and the whole unit at index i = tmp_address>>2 is
      // replaced; the shifted value is coerced to CARD(62) before indexing pe.MEM.
      pe.MEM.access(Data.coerce(Type.CARD(62), vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)))).store(this.rs2.access(pe, vars).bitField(31, 0).load());
    } else if (vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 1))) {
      // Low bits 01: the stored word spans bits 31..8 of unit i and bits 7..0 of unit i+1, 24 + 8
      // = 32 bits in total.
      Location.concat(new Location[] {pe.MEM.access(Data.coerce(Type.CARD(62), vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)).add(Data.valueOf(TypeDefs.XWORD, 1)))).bitField(7, 0), pe.MEM.access(Data.coerce(Type.CARD(62), vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)))).bitField(31, 8)}).store(this.rs2.access(pe, vars).bitField(31, 0).load());
    } else if (vars.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 2))) {
      // Low bits 10: bits 31..16 of unit i and 15..0 of unit i+1; for tmp_address 0x1002, i is
      // 0x400, so units 0x400 and 0x401 each take 16 bits.
      Location.concat(new Location[] {pe.MEM.access(Data.coerce(Type.CARD(62), vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)).add(Data.valueOf(TypeDefs.XWORD, 1)))).bitField(15, 0), pe.MEM.access(Data.coerce(Type.CARD(62), vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)))).bitField(31, 16)}).store(this.rs2.access(pe, vars).bitField(31, 0).load());
    } else {
      // Low bits 11, the only value left: bits 31..24 of unit i and 23..0 of unit i+1, 8 + 24
      // bits.
      Location.concat(new Location[] {pe.MEM.access(Data.coerce(Type.CARD(62), vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)).add(Data.valueOf(TypeDefs.XWORD, 1)))).bitField(23, 0), pe.MEM.access(Data.coerce(Type.CARD(62), vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD, 2)))).bitField(31, 24)}).store(this.rs2.access(pe, vars).bitField(31, 0).load());
    }
  }
}
