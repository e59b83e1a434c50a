/*
 * Models a memory operand whose address is the sum of the BP and DI values of pe, with no
 * displacement. init writes the encoding fields mod and rm into the shared TempVars, and syntax,
 * image and action each call it first, so whichever of them runs last leaves this mode's values in
 * those fields. access adds the two loaded values, reads the sum as signed 16-bit and sign-extends
 * it to addR.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * The {@code BIAM_BP_DI} class represents the {@code BIAM_BP_DI} addressing mode primitive.
 *
 */
public final class BIAM_BP_DI extends IsaPrimitive {
  /**
   * The {@code BIAM_BP_DI.Info} class is a singleton that provides reflection information about the
   * {@code BIAM_BP_DI} class.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      // NAME is a compile-time constant, so its value is ready here even though INFO is created
      // before NAME is declared.
      super(IsaPrimitiveKind.MODE, NAME, BIAM_BP_DI.class, TypeDefs.addR);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      // The argument map is ignored, since this mode takes no operands.
      return new BIAM_BP_DI();
    }
  }

  /** The information about the {@code BIAM_BP_DI} class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /** The name of the {@code BIAM_BP_DI} primitive. */
  public static final String NAME = "BIAM_BP_DI";

  @Override
  public String syntax(final TemporaryVariables variables) {
    final TempVars vars = (TempVars) variables;

    this.init(vars);
    return String.format("[BP+DI]");
  }

  @Override
  public String image(final TemporaryVariables variables) {
    final TempVars vars = (TempVars) variables;

    this.init(vars);
    // The image is empty because this mode has no operand to encode.
    return String.format("");
  }

  @Override
  public void init(final TemporaryVariables variables) {
    final TempVars vars = (TempVars) variables;

    // CARD(2) and CARD(3) fix the widths at 2 and 3 bits, so the stored values stay within 0..3
    // and 0..7.
    vars.mod.access().store(Data.valueOf(Type.CARD(2), 0));
    vars.rm.access().store(Data.valueOf(Type.CARD(3), 3));
  }

  public void action(final ProcessingElement processingElement, final TemporaryVariables variables) {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) variables;

    this.init(vars);
  }

  @Override
  public Location access(final ProcessingElement processingElement,
      final TemporaryVariables variables) {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) variables;

    // The SWORD cast makes a sum with bit 15 set read as negative: 0x8010 becomes -32752 and is
    // then sign-extended to addR with every higher bit set.
    return this.annotate( 
            new Location(
                Data.signExtend( 
                    TypeDefs.addR, 
                    Data.cast( 
                        TypeDefs.SWORD, 
                        pe.BP.access().load() .add( 
                            pe.DI.access().load() ) ) ) ) , 
        vars);
  }
}
