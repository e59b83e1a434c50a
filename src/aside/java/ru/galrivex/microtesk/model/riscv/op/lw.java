/*
 * Models the RISC-V lw load: it reads a 32-bit word at rs1 plus a sign-extended 12-bit offset and
 * writes that word, sign-extended, to rd. The nested Info descriptor declares the three operands
 * and builds an lw from a name-keyed argument map. Its "#root" shortcut builds the same operation
 * already wrapped in an instruction. syntax and image render the assembly text and the binary
 * encoding. action performs the load through the TempVars scratch fields tmp_address, tmp_index
 * and tmp_word, which it overwrites on every call.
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

public final class lw extends IsaPrimitive {
   /**
    * lw instruction: LOAD ADDRESS | XWORD X
    */
   private static final class Info extends IsaPrimitiveInfoAnd {
      Info() {
         super(IsaPrimitiveKind.OP, "lw", lw.class, null);
         // Operands are declared in the order rd, rs1, imm; imm is an unsigned 12-bit field, and
         // any sign is applied only later in action.
         addArgument("rd", X.INFO);
         addArgument("rs1", X.INFO);
         addArgument("imm", Type.CARD(12));
         // Registers Info_instruction under "#root", so a whole instruction holding this op can be
         // built in one step.
         addShortcut(new Info_instruction(), "#root");
      }

      /**
       * Each entry is looked up by its declared name and cast; an entry of another type fails here
       * with a ClassCastException.
       */
      public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
         final X rd = (X) getArgument("rd", args);
         final X rs1 = (X) getArgument("rs1", args);
         final Immediate imm = (Immediate) getArgument("imm", args);
         return new lw(rd, rs1, imm);
      }
   }

   private static final class Info_instruction extends IsaPrimitiveInfoAnd {
      Info_instruction() {
         super(IsaPrimitiveKind.OP, "lw", instruction.class, null);
         addArgument("rd", X.INFO);
         addArgument("rs1", X.INFO);
         addArgument("imm", Type.CARD(12));
      }

      public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
         final X rd = (X) getArgument("rd", args);
         final X rs1 = (X) getArgument("rs1", args);
         final Immediate imm = (Immediate) getArgument("imm", args);
         return new instruction(new lw(rd, rs1, imm));
      }
   }

   public static final IsaPrimitiveInfoAnd INFO = new Info();

   public final X rd;
   public final X rs1;
   public final Immediate imm;

   public lw(final X rd, final X rs1, final Immediate imm) {
      this.rd = rd;
      this.rs1 = rs1;
      this.imm = imm;
      addArgument("rd", rd);
      addArgument("rs1", rs1);
      addArgument("imm", imm);
   }

   public String syntax(final TemporaryVariables tempVars) {
      final TempVars tv = (TempVars) tempVars;
      // Operands follow the assembler form rd, offset(base), and the offset is printed through
      // print_imm12 rather than as raw text.
      return (String.format("lw %s, %s(%s)", rd.text(tv), new print_imm12(imm).text(tv), rs1.text(tv)));
   }

   @Override
   public String image(final TemporaryVariables tempVars) {
      final TempVars tv = (TempVars) tempVars;
      // Fields follow the RISC-V I-type layout: imm[11:0], rs1, funct3 010, rd, then the LOAD
      // opcode 0000011. %12s left-pads the immediate text with spaces if it is shorter than 12
      // characters.
      return (String.format("%12s%s010%s0000011", imm.access().load().toString(), rs1.image(tv), rd.image(tv)));
   }

   public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
      final PE pe = (PE) procElem;
      final TempVars tv = (TempVars) tempVars;

      // The immediate is sign-extended to XWORD before the add, so field values 0x800 to 0xFFF act
      // as offsets -2048 to -1.
      tv.tmp_address.access().store(rs1.access(pe, tv).load()
         .add(Data.signExtend(TypeDefs.XWORD, imm.access().load())));
      // Memory is indexed by 32-bit word, so the byte address is divided by 4. The two bits
      // dropped here choose the branch below.
      tv.tmp_index.access().store(tv.tmp_address.access().load()
         .shiftRight(Data.valueOf(TypeDefs.XWORD, 2)));

      // An aligned address reads a single word; the other three cases build the value from two
      // neighbouring words.
      if (tv.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 0))) {
         tv.tmp_word.access().store(pe.MEM.access(tv.tmp_index.access().load()).load());
      } else if (tv.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 1))) {
         // For example, address 0x1005 gives index 0x401, and the value joins bits 7..0 of word
         // 0x402 with bits 31..8 of word 0x401, so 8 + 24 = 32 bits.
         tv.tmp_word.access().store(Location.concat(
            pe.MEM.access(tv.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))).bitField(7, 0),
            pe.MEM.access(tv.tmp_index.access().load()).bitField(31, 8)));
      } else if (tv.tmp_address.access().bitField(1, 0).load().equals(Data.valueOf(Type.CARD(2), 2))) {
         tv.tmp_word.access().store(Location.concat(
            pe.MEM.access(tv.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))).bitField(15, 0),
            pe.MEM.access(tv.tmp_index.access().load()).bitField(31, 16)));
      } else {
         tv.tmp_word.access().store(Location.concat(
            pe.MEM.access(tv.tmp_index.access().load().add(Data.valueOf(TypeDefs.XWORD, 1))).bitField(23, 0),
            pe.MEM.access(tv.tmp_index.access().load()).bitField(31, 24)));
      }
      // Sign extension of the 32-bit result is the only step in which lw differs from lwu.
      rd.access(pe, tv).store(Data.signExtend(TypeDefs.XWORD, tv.tmp_word.access().load()));
   }
}
