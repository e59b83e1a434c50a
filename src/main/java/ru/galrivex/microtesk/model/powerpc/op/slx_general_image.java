/*
 * Produces only a binary image for a register-form layout. The layout is a fixed first field,
 * three registers, a 10-bit extended code passed in as opcd_op, then a fixed last field. Its init,
 * action and decode do nothing beyond casting, so calling action changes no processor or temporary
 * state.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class slx_general_image extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "slx_general_image", slx_general_image.class, null);
      addArgument("rsd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
      // opcd_op is typed as a 10-bit cardinal, matching the 10-character field it fills in image.
      addArgument("opcd_op", Type.CARD(10));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      R rsd = null;
      rsd = (R) getArgument("rsd", args);
      R ra = null;
      ra = (R) getArgument("ra", args);
      R rb = null;
      rb = (R) getArgument("rb", args);
      Immediate opcd_op = null;
      opcd_op = (Immediate) getArgument("opcd_op", args);
      return new slx_general_image(rsd, ra, rb, opcd_op);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rsd;
  public final R ra;
  public final R rb;
  public final Immediate opcd_op;

  public slx_general_image(R rsd, R ra, R rb, Immediate opcd_op)
  {
    this.rsd = rsd;
    this.ra = ra;
    this.rb = rb;
    this.opcd_op = opcd_op;
    addArgument("rsd", rsd);
    addArgument("ra", ra);
    addArgument("rb", rb);
    addArgument("opcd_op", opcd_op);
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
    // The first and last fields are string literals, not values read from temporaries, so image
    // needs no init call. rsd fills the second field and ra the third.
    return String.format("%6s%5s%5s%5s%10s%1s", "011111", rsd
    .image(vars), ra.image(vars), rb.image(vars), opcd_op.access().load().toString(), "0");
  }

  public void init(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
  }

  /**
   * Left empty, so executing this operation has no effect.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe;
    TempVars vars = (TempVars) tempVars;
    pe = null;
  }
}
