/*
 * Sign-extends two 64-bit registers to 128 bits, runs them through madd_signed with a 128-bit zero
 * addend, and stores bits 127..64 of the resulting maddValue temporary in rd. init sets U = 0 and
 * ra_index = 31 in the shared TempVars, and only image reads them. INFO builds the op from rd, rn
 * and rm, either bare or wrapped in an instruction through the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.armv8.mode.REG;

public final class smulh extends ru.galrivex.microtesk.model.IsaPrimitive
{
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,"smulh",smulh.class,null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);

      addShortcut(new Info_instruction(),new String[]{"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<String,ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      final REG rd = getArgument("rd", args);
      final REG rn = getArgument("rn", args);
      final REG rm = getArgument("rm", args);

      return new smulh(rd, rn, rm);
    }
  }  
  private static final class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,"smulh",instruction.class,null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("rm", REG.INFO);
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<String,ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      final REG rd = getArgument("rd", args);
      final REG rn = getArgument("rn", args);
      final REG rm = getArgument("rm", args);

      return new instruction(new smulh(rd, rn, rm));
    }
  }

  public static final ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG rn;
  public final REG rm;

  public smulh(final REG rd, final REG rn, final REG rm)
  {
    super();
    this.modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.NORMAL;

    this.rd = rd;
    this.rn = rn;
    this.rm = rm;

    this.addArgument("rd", rd);
    this.addArgument("rn", rn);
    this.addArgument("rm", rm);
  }  

  @Override
  public void init(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    tmp_0.U.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT,0));
    // ra_index is written only for image, which puts 31 in the addend field; action passes its own
    // zero addend instead.
    tmp_0.ra_index.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.INDEX,31));
  }

  public String syntax(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    return String.format("smulh %s, %s, %s", rd.text(tmp_0), rn.text(tmp_0), rm.text(tmp_0));
  }

  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // The field order is 10011011, U, 10, rm, a fixed 0, ra_index, rn, rd. That makes
    // 8+1+2+5+1+5+5+5 = 32 characters when each field has its nominal width, since %5s pads but
    // never truncates.
    return String.format("10011011%s10%5s0%5s%5s%5s", tmp_0.U.access().load().toString(), rm.image(tmp_0), tmp_0.ra_index.access().load().toString(), rn.image(tmp_0), rd.image(tmp_0));
  }

  public void action(ru.galrivex.microtesk.model.ProcessingElement _pe, ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = (ru.galrivex.microtesk.model.armv8.PE) _pe;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // Sign extension keeps negative values negative at 128 bits: a 64-bit all-ones rn becomes -1
    // rather than 2^64 - 1, which changes the upper half of the product. The addend passed is a
    // 128-bit zero and the last argument a single 0 bit.
    new ru.galrivex.microtesk.model.armv8.op.madd_signed(new ru.galrivex.microtesk.model.Immediate(ru.galrivex.microtesk.model.data.Data.signExtend(ru.galrivex.microtesk.model.data.Type.INT(128),rn.access(pe, tmp_0).load())), new ru.galrivex.microtesk.model.Immediate(ru.galrivex.microtesk.model.data.Data.signExtend(ru.galrivex.microtesk.model.data.Type.INT(128),rm.access(pe, tmp_0).load())), new ru.galrivex.microtesk.model.Immediate(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.data.Type.INT(128),0)), new ru.galrivex.microtesk.model.Immediate(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT,0))).execute(pe, tmp_0);
    // Keeps bits 127..64 of maddValue. A 128-bit value of 2^64 gives rd = 1, and a value of -2
    // (all ones except bit 0) gives rd all ones, that is -1.
    rd.access(pe, tmp_0).store(tmp_0.maddValue.access().bitField(127,64).load());
  }

  public void decode(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

  }
}
