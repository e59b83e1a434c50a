/*
 * Decides whether a bitmask immediate described by sf, N, imms and immr can be written as a single
 * MOVZ or MOVN, leaving 1 or 0 in the temporary moveWidePreferredValue. Info builds instances from
 * a map of named arguments. The constructor keeps the four immediates as fields and also registers
 * them by name. action reads them, stores the register width in width_53, rejects element-size
 * mismatches and then tests the MOVZ range and the MOVN range in turn. init and decode only cast
 * their argument and do no work.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

/**
 * Internal operation that decides, from sf_in, N_in, imms_in and immr_in, whether a bitmask
 * immediate is better written as a wide-immediate move. The result is left in
 * moveWidePreferredValue for the caller.
 */
public final class MoveWidePreferred extends IsaPrimitive
{
  /**
   * Serves as both the descriptor, giving the kind, name and typed argument list, and the factory
   * that create uses to build an instance from a map of named primitives.
   */
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP,"MoveWidePreferred",MoveWidePreferred.class, null);
      // sf and N are single bits, while imms and immr are 6-bit unsigned values in the range 0 to
      // 63.
      addArgument("sf_in",TypeDefs.BIT);
      addArgument("N_in",TypeDefs.BIT);
      addArgument("imms_in",Type.CARD(6));
      addArgument("immr_in",Type.CARD(6));
    }

    /**
     * Each argument is looked up by the name declared above and cast to Immediate, so a primitive
     * of another kind under one of these names would fail with a ClassCastException.
     */
    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate sf_in =
          (Immediate) getArgument("sf_in", args);
      final Immediate N_in =
          (Immediate) getArgument("N_in", args);
      final Immediate imms_in =
          (Immediate) getArgument("imms_in", args);
      final Immediate immr_in =
          (Immediate) getArgument("immr_in", args);

      return new MoveWidePreferred(sf_in, N_in, imms_in, immr_in);
    }
  }

  /**
   * One shared descriptor serves every instance of the operation.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate sf_in; 
  public final Immediate N_in; 
  public final Immediate imms_in; 
  public final Immediate immr_in; 
  
  public MoveWidePreferred
      (final Immediate sf_in,
       final Immediate N_in,
       final Immediate imms_in,
       final Immediate immr_in)
  {
    modifier = Primitive.Modifier.INTERNAL;  
    this.sf_in = sf_in; 
    this.N_in = N_in; 
    this.imms_in = imms_in; 
    this.immr_in = immr_in; 
    // These names match the ones declared in Info, so the argument map an instance reports lines
    // up with its descriptor.
    addArgument("sf_in",sf_in);
    addArgument("N_in",N_in);
    addArgument("imms_in",imms_in);
    addArgument("immr_in",immr_in);
  }

  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    // width_53 and moveWidePreferredValue live in these temporaries, which hold the state shared
    // with the caller that reads the result.
    final TempVars vars__ = (TempVars) tempVars;

      // Sets moveWidePreferredValue to 1 if the bitmask immediate is expressible by MOVZ or MOVN
      vars__.width_53.access().store(Data.valueOf(Type.CARD(6), 32).shiftLeft(sf_in.access().load()));
      // Defaults to 0, so any input that no branch accepts reports not preferred, including imms
      // values that fall between the MOVZ and MOVN ranges.
      vars__.moveWidePreferredValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
      // The 64-bit form needs N to be 1. The 32-bit form needs N and imms bit 5 both to be clear.
      if (sf_in.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))
          && !N_in.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
          // This branch and the next also rewrite the default 0, so the result is 0 whenever the
          // element size does not match.
          vars__.moveWidePreferredValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
        Execution.trace("Violated: element size must equal total immediate size");
      } else if (sf_in.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
          && (!N_in.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))
          || !imms_in.access().bitField(5, 5).load().equals(Data.valueOf(Type.CARD(1), 0)))) {
        Execution.trace("Violated: element size must equal total immediate size");
        vars__.moveWidePreferredValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
      } else if (imms_in.access().load().compareTo(Data.valueOf(Type.CARD(6), 16)) < 0) {
        // For MOVZ the rotated run of imms + 1 ones must stay inside one halfword. For example,
        // immr = 4 and imms = 3 give -4 mod 16 = 12 against 15 - 3 = 12, so the move is preferred,
        // while immr = 3 gives 13 and fails.
        if (Data.valueOf(Type.CARD(6), 0).subtract(immr_in.access().load()).mod(Data.valueOf(Type.CARD(6), 16))
            .compareTo(Data.valueOf(Type.CARD(6), 15).subtract(imms_in.access().load())) <= 0) {
          vars__.moveWidePreferredValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
        } else {
          // The two compared quantities are printed as unsigned hexadecimal so a rejected case can
          // be traced.
          Execution.trace("-R mod 16 = 0x%x, 15 - S = 0x%x", Data.valueOf(Type.CARD(6), 0).subtract(immr_in.access().load())
            .mod(Data.valueOf(Type.CARD(6), 16)).bigIntegerValue(false), Data.valueOf(Type.CARD(6), 15).subtract(imms_in
                .access().load()).bigIntegerValue(false));
          Execution.trace("Violated: for MOVZ must contain no more than 16 ones and ones must not span halfword boundary when rotated");
          vars__.moveWidePreferredValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
        }
      } else if (imms_in.access().load()
          .compareTo(vars__.width_53.access().load().subtract(Data.valueOf(Type.CARD(6), 15))) >= 0) {
        // This is the MOVN candidate, where the zeros must stay inside one halfword after
        // rotation. For example, with width 32 the threshold is 17, so imms = 20 allows immr mod
        // 16 up to 3.
        if (immr_in.access().load().mod(Data.valueOf(Type.CARD(6), 16)).compareTo(imms_in.access().load().subtract(vars__.width_53
            .access().load().subtract(Data.valueOf(Type.CARD(6), 15)))) <= 0) {
          // With sf = 1 the width is 64, so the MOVN threshold is 49, and imms = 52 allows immr
          // mod 16 up to 3.
          vars__.moveWidePreferredValue.access().store(Data.valueOf(TypeDefs.BIT, 1));
        } else {
          // The trace shows both sides of the failed MOVN comparison before the reason is logged.
          Execution.trace("R mod 16 = 0x%x, S - (width - 15) = 0x%x", immr_in.access().load()
              .mod(Data.valueOf(Type.CARD(6), 16)).bigIntegerValue(false), imms_in.access().load().subtract(vars__.width_53
                  .access().load().subtract(Data.valueOf(Type.CARD(6), 15))).bigIntegerValue(false));
          Execution.trace("Violated: for MOVN must contain no more than 16 zeros and zeros must not span halfword boundary when rotated");
          vars__.moveWidePreferredValue.access().store(Data.valueOf(TypeDefs.BIT, 0));
        }
      }

  }

  /**
   * The operation keeps no per-instruction state, so init has nothing to prepare, and the same
   * holds for decode.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

  }
}
