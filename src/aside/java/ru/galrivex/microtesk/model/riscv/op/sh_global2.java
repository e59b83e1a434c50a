/*
 * Models a store of rd's low halfword to a symbol address plus a signed 32-bit offset, as the
 * two-step pattern auipc rt; sh rd, low(rt). init adds the offset to jump_imm32 after symbol.init
 * and leaves the sum in the shared tmp_word temporary. syntax, image and action each call init
 * first, so each works from a freshly computed sum. rt is overwritten with the upper part of the
 * address.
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
import ru.galrivex.microtesk.model.riscv.mode.PSEUDO_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

// Pseudo instruction storing a halfword of rd at a symbol address plus an offset
// syntax: sh rd, symbol+imm, rt
public final class sh_global2 extends IsaPrimitive
{
   public sh_global2(
      final X rd,
      final IsaPrimitive symbol,
      final Immediate imm,
      final X rt)
   {
      assert(X.INFO.isSupported(rd));
      assert(PSEUDO_OFFSET.INFO.isSupported(symbol));
      // imm must be a signed INT(32), unlike sh's CARD(12), so the offset can be negative or wider
      // than 12 bits.
      assert(Type.INT(32).equals(imm.getType()));
      assert(X.INFO.isSupported(rt));

      this.rd = rd;
      this.symbol = symbol;
      this.imm = imm;
      this.rt = rt;
      addArgument("rd",rd);
      addArgument("symbol",symbol);
      addArgument("imm",imm);
      addArgument("rt",rt);
   }

   private static final class Info extends IsaPrimitiveInfoAnd
   {
      Info()
      {
         super(IsaPrimitiveKind.OP,"sh_global2",sh_global2.class,null);
         addArgument("rd",X.INFO);
         addArgument("symbol",PSEUDO_OFFSET.INFO);
         addArgument("imm",Type.INT(32));
         addArgument("rt",X.INFO);
      }

      public IsaPrimitive create(final Map<String,IsaPrimitive> args)
      {
         final X rd = (X)getArgument("rd",args);
         final IsaPrimitive symbol = getArgument("symbol",args);
         final Immediate imm = (Immediate)getArgument("imm",args);
         final X rt = (X)getArgument("rt",args);
         return new sh_global2(rd,symbol,imm,rt);
      }
   }

   public static final IsaPrimitiveInfoAnd INFO = new Info();

   public final X rd;
   public final IsaPrimitive symbol;
   public final Immediate imm;
   public final X rt;

   // Computes the symbol address plus the offset into tmp_word
   @Override
   public void init(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      symbol.init(vars);
      // jump_imm32 is read after symbol.init has run. imm is cast to CARD(32) so both operands of
      // add share one unsigned 32-bit type.
      vars.tmp_word.access().store(vars.jump_imm32.access().load().add(Data.cast(Type.CARD(32),imm.access().load())));
   }

   public String syntax(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      init(vars);
      // A "+" is printed only for offsets of zero or more, because a negative number already
      // carries its minus sign: imm 8 gives symbol+8, and imm -4 gives symbol-4.
      return String.format("sh %s, %s%s%d, %s",rd.text(vars),symbol.text(vars),
         imm.access().load().compareTo(Data.valueOf(Type.INT(32),0)) < 0 ? "" : "+",
         imm.access().load().bigIntegerValue(),rt.text(vars));
   }

   @Override
   public String image(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      // init recomputes tmp_word on every call, so the encoding uses the current symbol plus
      // offset. auipc takes bits 31..12 of the sum plus bit 11, as sh sign-extends bits 11..0.
      init(vars);
      return String.format("%s%s",
         new auipc(rt,new Immediate(vars.tmp_word.access().bitField(31,12).load().add(Data.zeroExtend(Type.CARD(20), vars.tmp_word.access().bitField(11,11).load())))).image(vars),
         new sh(rd,rt,new Immediate(vars.tmp_word.access().bitField(11,0))).image(vars));
   }

   public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
   {
      final PE pe = (PE)procElem;
      final TempVars vars = (TempVars)tempVars;

      init(vars);

      // The upper part is rounded using bit 11. For tmp_word 0x1800, bits 31..12 are 0x1 and bit
      // 11 is 1, so auipc gets 0x2. sh's 0x800 sign-extends to -2048, and 0x2000 - 0x800 = 0x1800.
      // auipc must run first because sh uses rt as its base.
      new instruction(new auipc(rt,new Immediate(vars.tmp_word.access().bitField(31,12).load().add(Data.zeroExtend(Type.CARD(20), vars.tmp_word.access().bitField(11,11).load()))))).execute(pe,vars);
      new instruction(new sh(rd,rt,new Immediate(vars.tmp_word.access().bitField(11,0)))).execute(pe,vars);
   }
}
