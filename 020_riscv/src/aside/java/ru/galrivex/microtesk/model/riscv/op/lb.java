/*
 * Models a sign-extending byte load from word-indexed memory. action forms the byte address rs1 +
 * sign-extended imm, reads the memory word at address >> 2, picks one of its four bytes by the low
 * two address bits, and sign-extends that byte into rd. The address, the bit offset and the byte
 * pass through shared TempVars temporaries, each written before it is read. A "#root" shortcut
 * descriptor builds the load wrapped in an instruction; syntax prints offset(base) form and image
 * gives the I-type encoding.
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

public final class lb extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "lb", lb.class, null);

      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
      addShortcut(new Info_instruction(), "#root");
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      
      return new lb(rd, rs1, imm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "lb", instruction.class, null);
  
      addArgument("rd", X.INFO);
      addArgument("rs1", X.INFO);
      addArgument("imm", Type.CARD(12));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final X rd = (X) getArgument("rd", args);
      final X rs1 = (X) getArgument("rs1", args);
      final Immediate imm = (Immediate) getArgument("imm", args);
      
      return new instruction(new lb(rd, rs1, imm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
 
  public final X rd;
  public final X rs1;
  public final Immediate imm;

  public lb(final X rd, final X rs1, final Immediate imm) {
    assert X.INFO.isSupported(rd);
    assert X.INFO.isSupported(rs1);
    assert Type.CARD(12).equals(imm.getType());

    this.rd = rd;
    this.rs1 = rs1;
    this.imm = imm;

    addArgument("rd",rd);
    addArgument("rs1",rs1);
    addArgument("imm",imm);
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;

    return String.format("lb %s, 0x%x(%s)",
                         rd.syntax(tv),
                         imm.access().load().bigIntegerValue(false),
                         rs1.syntax(tv));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars tv = (TempVars) tempVars;

    // Fields are imm[11:0], rs1, funct3 000, rd and opcode 0000011; lbu differs only in funct3.
    return String.format("%12s%s000%s0000011", imm.access().load().toString(), rs1.image(tv), rd.image(tv));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars tv = (TempVars) tempVars;
    // The immediate is sign-extended before the add: rs1 0x1000 with imm 0xFFE gives 0x1000 + (-2)
    // = 0xFFE.
    tv.tmp_address.access().store((rs1.access(pe,tv).load()).add(Data.signExtend(TypeDefs.XWORD,imm.access().load())));
    // The low two address bits times 8 give the byte's bit position within the word, always 0, 8,
    // 16 or 24. For address 0xFFE this is 2 * 8 = 16.
    tv.tmp_bit_offset.access().store(Data.zeroExtend(Type.CARD(5), tv.tmp_address.access().bitField(1,0).load()).multiply(Data.valueOf(Type.CARD(5),8)));
    // The word index is address >> 2, which is 0x3FF for 0xFFE. The byte is bits offset+7 down to
    // offset, here 23..16; the largest upper bound, 24 + 7 = 31, still fits the 5-bit type.
    tv.tmp_byte.access().store(pe.MEM.access(tv.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD,2))).bitField(tv.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(5),7)), tv.tmp_bit_offset.access().load()).load());
    // Sign extension copies bit 7 upward, so byte 0x80 becomes -128 at register width while 0x7F
    // stays 127.
    rd.access(pe,tv).store(Data.signExtend(TypeDefs.XWORD, tv.tmp_byte.access().load()));
  }
}
