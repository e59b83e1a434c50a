/*
 * Models the RISC-V sh store: it holds registers rs2 and rs1 and a 12-bit offset, prints assembly,
 * encodes a 32-bit image and simulates a 16-bit store into memory made of four-byte words. Info
 * builds sh from a map of named arguments. Info_instruction builds the same object wrapped in
 * instruction and is attached to Info as a shortcut under "#root". action puts the effective
 * address in the shared tmp_address temporary. It then either writes a field inside one word or
 * splits the halfword across two words.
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

// Name: sh
// mem(rs1+imm)[15,0] <- rs2[15,0]
public final class sh extends IsaPrimitive
{
   /**
    * The asserts run only when Java assertions are enabled. They require both registers to be X
    * modes and imm to be exactly CARD(12). The addArgument order fixes the named arguments the
    * framework sees.
    */
   public sh(
      final X rs2,
      final X rs1,
      final Immediate imm)
   {
      assert(X.INFO.isSupported(rs2));
      assert(X.INFO.isSupported(rs1));
      assert(Type.CARD(12).equals(imm.getType()));

      this.rs2 = rs2;
      this.rs1 = rs1;
      this.imm = imm;
      addArgument("rs2",rs2);
      addArgument("rs1",rs1);
      addArgument("imm",imm);
   }

   private static final class Info extends IsaPrimitiveInfoAnd
   {
      Info()
      {
         super(IsaPrimitiveKind.OP,"sh",sh.class,null);
         addArgument("rs2",X.INFO);
         addArgument("rs1",X.INFO);
         addArgument("imm",Type.CARD(12));
         addShortcut(new Info_instruction(), new String[]{"#root"});
      }

      public IsaPrimitive create(final Map<String,IsaPrimitive> args)
      {
         final X rs2 = (X)getArgument("rs2",args);
         final X rs1 = (X)getArgument("rs1",args);
         final Immediate imm = (Immediate)getArgument("imm",args);
         return new sh(rs2,rs1,imm);
      }
   }

   private static final class Info_instruction extends IsaPrimitiveInfoAnd
   {
      Info_instruction()
      {
         super(IsaPrimitiveKind.OP,"sh",instruction.class,null);
         addArgument("rs2",X.INFO);
         addArgument("rs1",X.INFO);
         addArgument("imm",Type.CARD(12));
      }

      public IsaPrimitive create(final Map<String,IsaPrimitive> args)
      {
         final X rs2 = (X)getArgument("rs2",args);
         final X rs1 = (X)getArgument("rs1",args);
         final Immediate imm = (Immediate)getArgument("imm",args);
         return new instruction(new sh(rs2,rs1,imm));
      }
   }

   public static final IsaPrimitiveInfoAnd INFO = new Info();

   public final X rs2;
   public final X rs1;
   public final Immediate imm;

   public String syntax(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      // Prints rs2 first, then the offset through print_imm12, then rs1 in parentheses, giving the
      // offset(base) form.
      return String.format("sh %s, %s(%s)",rs2.text(vars),new print_imm12(imm).text(vars),rs1.text(vars));
   }

   @Override
   public String image(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      // Assembles the word from most to least significant bit: imm[11:5], rs2, rs1, funct3 001,
      // imm[4:0], opcode 0100011. The immediate is split because its two parts sit on either side
      // of the register fields.
      return String.format("%7s%s%s001%5s0100011",
         imm.access().bitField(11,5).load().toString(),
         rs2.image(vars),
         rs1.image(vars),
         imm.access().bitField(4,0).load().toString());
   }

   // Store Half (16-bit)
   public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
   {
      // The low two address bits pick the branch. For 0, 1 or 2 the bit offset is 0, 8 or 16; for
      // example, ...10 writes bits 31..16 of word address>>2. The CARD(5) arithmetic cannot
      // overflow, since offset+15 is at most 31.
      final PE pe = (PE)procElem;
      final TempVars vars = (TempVars)tempVars;

      // Calculate the effective address
      vars.tmp_address.access().store(
         rs1.access(pe,vars).load().add(Data.signExtend(TypeDefs.XWORD,imm.access().load())));

      // Halfword fits into one memory word
      if (!vars.tmp_address.access().bitField(1,0).load().equals(Data.valueOf(Type.CARD(2),0b11)))
      {
         // Calculate the bit offset from the effective address
         vars.tmp_bit_offset.access().store(Data.zeroExtend(Type.CARD(5),
            vars.tmp_address.access().bitField(1,0).load()).multiply(Data.valueOf(Type.CARD(5),8)));

         // Store data to memory
         pe.MEM.access(Data.coerce(Type.CARD(64-2),vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD,2)))).
            bitField(vars.tmp_bit_offset.access().load().add(Data.valueOf(Type.CARD(5),16-1)),vars.tmp_bit_offset.access().load()).
            store(rs2.access(pe,vars).bitField(15,0).load());
      }
      else // Halfword crosses the word boundary
      {
         // At byte 3 only one byte is left in the word, so concat joins bits 31..24 of word
         // address>>2 and bits 7..0 of the following word into one 16-bit target for rs2[15:0].
         Location.concat(new Location[]{
            pe.MEM.access(Data.coerce(Type.CARD(64-2),
            vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD,2)).
               add(Data.valueOf(TypeDefs.XWORD,1)))).bitField(7,0),
            pe.MEM.access(Data.coerce(Type.CARD(64-2),
            vars.tmp_address.access().load().shiftRight(Data.valueOf(TypeDefs.XWORD,2)))).bitField(31,24)}).
         store(rs2.access(pe,vars).bitField(15,0).load());
      }
   }
}
