/*
 * Models a three-operand op over 32-bit registers rn and rm into 64-bit rd that has no addend
 * operand of its own. init fixes U = 0, o0 = 1 and ra_index = 31 in the shared TempVars. image
 * encodes ra_index in the addend field, and action builds a REG from that same index and runs
 * smsubl with it as ra. The result and the bit layout therefore follow smsubl, with a fixed addend
 * register.
 */
package ru.galrivex.microtesk.model.armv8.op;

import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.armv8.mode.REG_32;

public final class smnegl extends ru.galrivex.microtesk.model.IsaPrimitive
{
  /**
   * Only three arguments are registered; the fourth operand that smsubl needs never comes from the
   * argument map.
   */
  private static final class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,"smnegl",smnegl.class,null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);

      addShortcut(new Info_instruction(),new String[]{"#root"});
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<String,ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      final REG rd = getArgument("rd", args);
      final REG_32 rn = getArgument("rn", args);
      final REG_32 rm = getArgument("rm", args);

      return new smnegl(rd, rn, rm);
    }
  }  
  private static final class Info_instruction extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(ru.galrivex.microtesk.model.IsaPrimitiveKind.OP,"smnegl",instruction.class,null);

      addArgument("rd", REG.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("rm", REG_32.INFO);
    }

    @Override
    public ru.galrivex.microtesk.model.IsaPrimitive create(java.util.Map<String,ru.galrivex.microtesk.model.IsaPrimitive> args)
    {
      final REG rd = getArgument("rd", args);
      final REG_32 rn = getArgument("rn", args);
      final REG_32 rm = getArgument("rm", args);

      return new instruction(new smnegl(rd, rn, rm));
    }
  }

  public static final ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd INFO = new Info();

  public final REG rd;
  public final REG_32 rn;
  public final REG_32 rm;

  public smnegl(final REG rd, final REG_32 rn, final REG_32 rm)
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
    // These match the values smsubl.init writes for U and o0, so when action runs smsubl and its
    // init rewrites the shared temporaries, U and o0 keep the same values and ra_index is left
    // untouched.
    tmp_0.o0.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.BIT,1));
    // Index 31 is both encoded into the ra field by image and turned into the ra register by
    // action.
    tmp_0.ra_index.access().store(ru.galrivex.microtesk.model.data.Data.valueOf(ru.galrivex.microtesk.model.armv8.TypeDefs.INDEX,31));
  }

  public String syntax(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    return String.format("smnegl %s, %s, %s", rd.text(tmp_0), rn.text(tmp_0), rm.text(tmp_0));
  }

  @Override
  public String image(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // The field order matches smsubl: 10011011, U, 01, rm, o0, then the text of ra_index where
    // smsubl puts ra's image, then rn and rd. %5s pads a shorter value with leading spaces.
    return String.format("10011011%s01%5s%s%5s%5s%5s", tmp_0.U.access().load().toString(), rm.image(tmp_0), tmp_0.o0.access().load().toString(), tmp_0.ra_index.access().load().toString(), rn.image(tmp_0), rd.image(tmp_0));
  }

  public void action(ru.galrivex.microtesk.model.ProcessingElement _pe, ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = (ru.galrivex.microtesk.model.armv8.PE) _pe;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

    this.init(tmp_0);

    // The REG is built from an immediate that reads ra_index, so with 31 stored it names register
    // index 31. smsubl then runs its own init, the multiply helper and the store into rd, so the
    // whole result comes from smsubl.action.
    new ru.galrivex.microtesk.model.armv8.op.smsubl(rd, rn, rm, new REG(new ru.galrivex.microtesk.model.Immediate(tmp_0.ra_index.access()))).execute(pe, tmp_0);
  }

  public void decode(ru.galrivex.microtesk.model.TemporaryVariables _tmp_0)
  {
    final ru.galrivex.microtesk.model.armv8.PE pe = null;
    final ru.galrivex.microtesk.model.armv8.TempVars tmp_0 = (ru.galrivex.microtesk.model.armv8.TempVars) _tmp_0;

  }
}
