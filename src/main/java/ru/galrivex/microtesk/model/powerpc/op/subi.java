/*
 * Models a subtract-immediate mnemonic with no behavior of its own. action and image both negate
 * simm and pass rd, ra and the negated value to a freshly built addi, which does the work and
 * supplies the encoding. Only syntax is specific, printing "subi" with the immediate as a decimal
 * number. init stores nothing, so its calls change no state.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subi extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "subi", subi.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      // simm is registered with the SHORT type, and create casts its map entry to Immediate. rd
      // and ra are cast to R.
      addArgument("simm", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      final Immediate simm = (Immediate)getArgument("simm", args);
      return new subi(rd, ra, simm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "subi", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      final Immediate simm = (Immediate)getArgument("simm", args);
      // The instruction wraps a subi, not an addi, so syntax still prints "subi" while the
      // behavior comes from addi.
      return new instruction(new subi(rd, ra, simm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final Immediate simm;

  public subi(R rd, R ra, Immediate simm)
  {
    this.rd = rd;
    this.ra = ra;
    this.simm = simm;
    addArgument("rd", rd);
    addArgument("ra", ra);
    // The fields and the argument list share the same three objects.
    addArgument("simm", simm);
  }
  
  @Override
  public void init(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
}

  @Override
  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    init(tempVars);
    // %d accepts the BigInteger returned by bigIntegerValue, so with simm = 5 the line ends in ",
    // 5".
    return String.format("subi %s, %s, %d", rd.text(tempVars), ra.text(tempVars), simm.access().load().bigIntegerValue());
  }
  
  public String image(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    init(tempVars);
    // No encoding of its own exists here. The image is that of addi with the negated immediate,
    // e.g. simm = 5 gives the image of addi with -5.
    return String.format("%s", new addi(rd, ra, new Immediate(simm.access().load().negate())).image(tempVars));
  }
  
  @Override
  public void action(final ru.galrivex.microtesk.model.ProcessingElement abstractPE, final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = (PE)abstractPE;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    init(tempVars);
    // A new addi with its own Immediate is built on each call, and execution is delegated entirely
    // to it with the negated value, e.g. simm = 5 runs addi with -5.
    new addi(rd, ra, new Immediate(simm.access().load().negate())).execute(pe, tempVars);
  }
  
  @Override
  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
  }
}
