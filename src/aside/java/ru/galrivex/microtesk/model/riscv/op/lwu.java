/*
 * Models the RISC-V lwu load: it reads a 32-bit word at rs1 plus a sign-extended 12-bit offset and
 * writes it, zero-extended, to rd. Info declares the operands and builds an lwu from a name-keyed
 * map. Its "#root" shortcut yields the same operation wrapped in an instruction. syntax and image
 * give the assembly text and the encoding. action uses the TempVars fields tmp_address and
 * tmp_word as scratch, and, unlike lw, it does not store the word index but recomputes it in each
 * branch.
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

public final class lwu extends IsaPrimitive {
   /**
    * lwu instruction: LOAD ADDRESS | XWORD X
    */
   private static final class Info extends IsaPrimitiveInfoAnd {
      Info() {
         super(IsaPrimitiveKind.OP, "lwu", lwu.class, null);
         addArgument("rd", X.INFO);
         addArgument("rs1", X.INFO);
         addArgument("imm", Type.CARD(12));
         // Makes a complete instruction buildable directly, through Info_instruction.
         addShortcut(new Info_instruction(), "#root");
      }

      /**
       * Entries are fetched by the names declared above and cast; a mismatched type raises a
       * ClassCastException.
       */
      public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
         final X rd = (X) getArgument("rd", args);
         final X rs1 = (X) getArgument("rs1", args);
         final Immediate imm = (Immediate) getArgument("imm", args);
         return new lwu(rd, rs1, imm);
      }
   }

   private static final class Info_instruction extends IsaPrimitiveInfoAnd {
      Info_instruction() {
         super(IsaPrimitiveKind.OP, "lwu", instruction.class, null);
         addArgument("rd", X.INFO);
         addArgument("rs1", X.INFO);
         addArgument("imm", Type.CARD(12));
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
         final X rd = (X) getArgument("rd", args);
         final X rs1 = (X) getArgument("rs1", args);
         final Immediate imm = (Immediate) getArgument("imm", args);
         return new instruction(new lwu(rd, rs1, imm));
      }
   }

   public static final IsaPrimitiveInfoAnd INFO = new Info();

   public final X rd;
   public final X rs1;
   public final Immediate imm;

   public lwu(final X rd, final X rs1, final Immediate imm) {
      this.rd = rd;
      this.rs1 = rs1;
      this.imm = imm;
      addArgument("rd", rd);
      addArgument("rs1", rs1);
      addArgument("imm", imm);
   }

   public String syntax(final TemporaryVariables tempVars) {
      final TempVars tv = (TempVars) tempVars;
      // Output has the form "lwu rd, offset(base)", with the offset formatted by print_imm12.
      return (String.format("lwu %s, %s(%s)", rd.text(tv), new print_imm12(imm).text(tv), rs1.text(tv)));
   }

   @Override
   public String image(final TemporaryVariables tempVars) {
      final TempVars tv = (TempVars) tempVars;
      // I-type fields: imm[11:0], rs1, funct3 110, rd, and the LOAD opcode 0000011. Only funct3
      // differs from lw's 010.
      return (String.format("%12s%s110%s0000011", imm.access().load().toString(), rs1.image(tv), rd.image(tv)));
   }

   public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
      final PE pe = (PE) procElem;
      final TempVars tv = (TempVars) tempVars;
      // The offset is sign-extended even though the loaded value is zero-extended, so an imm field
      // of 0xFFC still means -4.
      tv.tmp_address.access().store(rs1.access(pe, tv).load()
            .add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
      // Memory is addressed by 32-bit word index, which is the address shifted right by 2; bits
      // 1..0 give the byte position inside that word.
      if (tv.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0))) {
         tv.tmp_word.access().store(pe.MEM.access(tv.tmp_address.access().load().
                 shiftRight(Data.valueOf(TypeDefs.XWORD, 2))).load());
      } else if (tv.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 1))) {
         // Offset 1: the next word's low byte is joined with the top 24 bits of the current word.
         // For example, address 0x2001 uses words 0x800 and 0x801.
         tv.tmp_word.access().store(Location.concat(
                      pe.MEM.access(tv.tmp_address.access().load().
                              shiftRight(Data.valueOf(TypeDefs.XWORD, 2)).add(Data.valueOf(TypeDefs.XWORD, 1))).bitField(7, 0),
                      pe.MEM.access(tv.tmp_address.access().load().
                              shiftRight(Data.valueOf(TypeDefs.XWORD, 2))).bitField(31, 8)));
      } else if (tv.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 2))) {
         // Offset 2: the low 16 bits of the next word and the high 16 bits of the current word
         // form the 32-bit value.
         tv.tmp_word.access().store(Location.concat(
                      pe.MEM.access(tv.tmp_address.access().load().
                              shiftRight(Data.valueOf(TypeDefs.XWORD, 2)).add(Data.valueOf(TypeDefs.XWORD, 1))).bitField(15, 0),
                      pe.MEM.access(tv.tmp_address.access().load().
                              shiftRight(Data.valueOf(TypeDefs.XWORD, 2))).bitField(31, 16)));
      } else {
         // The remaining case, offset 3, takes 24 bits from the next word and 8 bits from the
         // current word.
         tv.tmp_word.access().store(Location.concat(
                      pe.MEM.access(tv.tmp_address.access().load().
                              shiftRight(Data.valueOf(TypeDefs.XWORD, 2)).add(Data.valueOf(TypeDefs.XWORD, 1))).bitField(23, 0),
                      pe.MEM.access(tv.tmp_address.access().load().
                              shiftRight(Data.valueOf(TypeDefs.XWORD, 2))).bitField(31, 24)));
      }
      // Zero extension leaves the upper bits of rd clear, so a loaded 0xFFFFFFFF stays a positive
      // value instead of becoming -1 as with lw.
      rd.access(pe, tv).store(Data.zeroExtend(TypeDefs.XWORD, tv.tmp_word.access().load()));
   }
}
