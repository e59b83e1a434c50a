/*
 * Models a memory operand at the sum of the BP and DI values of pe plus an 8-bit signed
 * displacement. Info declares "disp" as SBYTE, create casts the map entry to Immediate, and the
 * constructor keeps it and registers it under the same key. init sets mod 1 and rm 3 in the shared
 * TempVars; syntax, image and action call it first, and action also records an image size of 1.
 */
package ru.galrivex.microtesk.model.x86.mode;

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
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

/**
 * The {@code BIDAM_BP_DI_D8} class represents the {@code BIDAM_BP_DI_D8} addressing mode primitive.
 *
 */
public final class BIDAM_BP_DI_D8 extends IsaPrimitive {
  /**
   * The {@code BIDAM_BP_DI_D8.Info} class is a singleton that provides reflection information about
   * the {@code BIDAM_BP_DI_D8} class.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, NAME, BIDAM_BP_DI_D8.class, TypeDefs.addR);
      // SBYTE here, where the 16-bit form declares WORD; access widens it before adding.
      addArgument("disp", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> arguments) {
      final Immediate disp = (Immediate) getArgument("disp", arguments);
      // Throws ClassCastException if the "disp" entry is not an Immediate.
      return new BIDAM_BP_DI_D8(disp);
    }
  }

  /** The information about the {@code BIDAM_BP_DI_D8} class. */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  /** The name of the {@code BIDAM_BP_DI_D8} primitive. */
  public static final String NAME = "BIDAM_BP_DI_D8";

  /** Stores implicit ('disp') argument. */
  public final Immediate disp;

  /**
   * Constructs {@code BIDAM_BP_DI_D8} primitive.
   * 
   * @param disp Immediate operand.
   */
  public BIDAM_BP_DI_D8(final Immediate disp) {
    this.disp = disp;
    // Registered under the key Info declares, so the argument lookup and this primitive agree.
    this.addArgument("disp", disp);
  }

  @Override
  public String syntax(final TemporaryVariables variables) {
    final TempVars vars = (TempVars) variables;

    this.init(vars);
    return String.format("%d[BP+DI]", this.disp.access().load() .bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables variables) {
    final TempVars vars = (TempVars) variables;

    this.init(vars);
    // The whole 8-bit displacement is the image, unlike the 16-bit form that concatenates two byte
    // fields.
    return String.format("%s", this.disp.access().load() .toString() );
  }

  @Override
  public void init(final TemporaryVariables variables) {
    final TempVars vars = (TempVars) variables;

    vars.mod.access().store(Data.valueOf(Type.CARD(2), 1));
    vars.rm.access().store(Data.valueOf(Type.CARD(3), 3));
  }

  public void action(final ProcessingElement processingElement, final TemporaryVariables variables) {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) variables;

    this.init(vars);
    // Size 1 matches the single displacement byte that image emits.
    vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1));
  }

  @Override
  public Location access(final ProcessingElement processingElement,
      final TemporaryVariables variables) {
    final PE pe = (PE) processingElement;
    final TempVars vars = (TempVars) variables;

    // disp is sign-extended to WORD before the add, so a displacement of 0xF0 becomes 0xFFF0 and
    // counts as -16 rather than 240.
    return this.annotate( 
            new Location(
                Data.signExtend( 
                    TypeDefs.addR, 
                    Data.cast( 
                        TypeDefs.SWORD, 
                        pe.BP.access().load() .add( 
                            pe.DI.access().load() ) .add( 
                                Data .signExtend( 
                                    TypeDefs.WORD, 
                                    this.disp.access().load() ) ) ) ) ) , 
        vars);
  }
}
