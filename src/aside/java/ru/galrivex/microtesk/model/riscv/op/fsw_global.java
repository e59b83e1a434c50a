/*
 * Stores rd to the location named by symbol as a two-step sequence: an auipc that puts the high
 * part of the symbol's value in rt, then an fsw of rd at rt plus the low 12 bits. syntax prints a
 * single pseudo form. image joins the encodings of both steps, and action executes each step as
 * its own instruction. syntax, image and action each call init first, so symbol is set up in tv
 * before its text, image or value is read.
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
import ru.galrivex.microtesk.model.riscv.mode.FR;
import ru.galrivex.microtesk.model.riscv.mode.PSEUDO_OFFSET;
import ru.galrivex.microtesk.model.riscv.mode.X;

public final class fsw_global extends IsaPrimitive
{
    private final static class Info extends IsaPrimitiveInfoAnd
    {
      public Info()
      {
        super(IsaPrimitiveKind.OP, "fsw_global", fsw_global.class, null);
        addArgument("rd", FR.INFO);
        addArgument("rt", X.INFO);
        addArgument("symbol", PSEUDO_OFFSET.INFO);
       }

      @Override
      public IsaPrimitive create(final Map<String, IsaPrimitive> args)
      {
        final FR rd = (FR)getArgument("rd", args);
        final X rt = (X)getArgument("rt", args);
        final IsaPrimitive symbol = getArgument("symbol", args);
        return new fsw_global(rd, rt, symbol) ;
      }
    }

    public final static IsaPrimitiveInfoAnd INFO = new Info();

    public final FR rd;
    public final X rt;
    public final IsaPrimitive symbol;

    public fsw_global(final FR rd, final X rt, final IsaPrimitive symbol)
    {
      assert FR.INFO.isSupported(rd);
      assert X.INFO.isSupported(rt);
      assert PSEUDO_OFFSET.INFO.isSupported(symbol);
      this.rd = rd;
      this.rt = rt;
      this.symbol = symbol;

      addArgument("rd", rd);
      addArgument("rt", rt);
      addArgument("symbol", symbol);
    }

    @Override
    public void init(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      symbol.init(tv);
    }

    @Override
    public String syntax(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      init(tv);
      return String.format("fsw %s, %s(%s)", rd.text(tv), symbol.text(tv), rt.text(tv));
    }

    @Override
    public String image(final TemporaryVariables temp)
    {
      final TempVars tv = (TempVars) temp;
      init(tv);
      // The high field is rounded up by bit 11 because fsw sign-extends its 12-bit low part. For
      // 0x1800, bits 31..12 give 0x1 and bit 11 adds 1, so auipc gets 0x2 and fsw gets 0x800. That
      // extends to -0x800, and 0x2000 - 0x800 recovers 0x1800.
      return String.format("%s%s", new auipc(rt, new Immediate(tv.jump_imm32.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), tv.jump_imm32.access().bitField(11, 11).load())))).image(tv),
             new fsw(rd,rt, new Immediate(tv.jump_imm32.access().bitField(11, 0))).image(tv));
    }

    @Override
    public void action(final ProcessingElement proc, final TemporaryVariables temp)
    {
      final PE pe = (PE) proc;
      final TempVars tv = (TempVars) temp;
      init(tv);

        // The symbol's value is staged in tv.tmp_word so the high and low parts below are both cut
        // from one load.
        tv.tmp_word.access().store(symbol.access(pe,tv).load());
        // Each step is wrapped in instruction, so each step that leaves PC unchanged moves it on
        // by 4. rt is overwritten here and then serves as the store's base.
        new instruction(new auipc(rt, new Immediate(tv.tmp_word.access().bitField(31, 12).load().add(Data.zeroExtend(Type.CARD(20), tv.tmp_word.access().bitField(11, 11).load()))))).execute(pe,tv);
        new instruction(new fsw(rd,rt, new Immediate(tv.tmp_word.access().bitField(11, 0)))).execute(pe,tv);
    }
}
