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

// Pseudo instruction storing rd at a symbol address
// syntax: sd rd, symbol, rt
// pattern: auipc rt, upper bits of symbol; sd rd, lower bits of symbol(rt)
public final class sd_global extends IsaPrimitive
{
   /**
    * The caller supplies rt as a scratch register; action overwrites it with the upper part of the
    * symbol address.
    */
   public sd_global(
      final X rd,
      final IsaPrimitive symbol,
      final X rt)
   {
      // Each argument must be of the kind Info declares for it: X for rd and rt, PSEUDO_OFFSET for
      // symbol.
      assert(X.INFO.isSupported(rd));
      assert(PSEUDO_OFFSET.INFO.isSupported(symbol));
      assert(X.INFO.isSupported(rt));

      this.rd = rd;
      this.symbol = symbol;
      this.rt = rt;
      addArgument("rd",rd);
      addArgument("symbol",symbol);
      addArgument("rt",rt);
   }

   private static final class Info extends IsaPrimitiveInfoAnd
   {
      Info()
      {
         // No shortcut is registered, so create returns the bare op rather than one wrapped in
         // instruction.
         super(IsaPrimitiveKind.OP,"sd_global",sd_global.class,null);
         addArgument("rd",X.INFO);
         addArgument("symbol",PSEUDO_OFFSET.INFO);
         addArgument("rt",X.INFO);
      }

      public IsaPrimitive create(final Map<String,IsaPrimitive> args)
      {
         final X rd = (X)getArgument("rd",args);
         final IsaPrimitive symbol = getArgument("symbol",args);
         final X rt = (X)getArgument("rt",args);
         return new sd_global(rd,symbol,rt);
      }
   }

   public static final IsaPrimitiveInfoAnd INFO = new Info();

   public final X rd;
   public final IsaPrimitive symbol;
   public final X rt;

   @Override
   public void init(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      symbol.init(vars);
   }

   public String syntax(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      init(vars);
      return String.format("sd %s, %s, %s",rd.text(vars),symbol.text(vars),rt.text(vars));
   }

   @Override
   public String image(final TemporaryVariables tempVars)
   {
      final TempVars vars = (TempVars)tempVars;
      init(vars);
      // The encoding is two instructions: auipc takes bits 31..12 of jump_imm32 and sd takes bits
      // 11..0, so together they cover all 32 bits. Bit 11 is added to auipc's part, as sd
      // sign-extends its offset.
      return String.format("%s%s",
         new auipc(rt,new Immediate(vars.jump_imm32.access().bitField(31,12).load().add(Data.zeroExtend(Type.CARD(20), vars.jump_imm32.access().bitField(11,11).load())))).image(vars),
         new sd(rd,rt,new Immediate(vars.jump_imm32.access().bitField(11,0))).image(vars));
   }

   public void action(final ProcessingElement procElem, final TemporaryVariables tempVars)
   {
      final PE pe = (PE)procElem;
      final TempVars vars = (TempVars)tempVars;

      init(vars);

      // load the symbol offset into a temporary; rt is overwritten by auipc
      vars.tmp_word.access().store(symbol.access(pe,vars).load());

      // auipc must execute before sd, which uses the value auipc leaves in rt as its base
      // register.
      new instruction(new auipc(rt,new Immediate(vars.tmp_word.access().bitField(31,12).load().add(Data.zeroExtend(Type.CARD(20), vars.tmp_word.access().bitField(11,11).load()))))).execute(pe,vars);
      new instruction(new sd(rd,rt,new Immediate(vars.tmp_word.access().bitField(11,0)))).execute(pe,vars);
   }
}
