/*
 * Models a floating-point register operand chosen by a 5-bit immediate. Access returns entry i of
 * the processing element's FPR array, and image prints the raw number. Syntax turns the number
 * into a name such as ft3, fs4 or fa2: it builds a throwaway FPTemporariesCaller, FPSavedCallee or
 * FPArgumentsCaller with a rebased index and returns that helper's syntax.
 */
package ru.galrivex.microtesk.model.riscv.mode;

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
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;

public final class FR extends IsaPrimitive {
  public final static String NAME = "FR";

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "FR", FR.class, TypeDefs.XWORD);
      // Five bits cover indices 0 to 31, the span tested by the range chain in syntax.
      addArgument("i", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate i = (Immediate) getArgument("i", args);
      return new FR(i);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public FR(final Immediate i) {
    this.i = i;

    addArgument("i", this.i);
  }

  /**
   * Tests ranges in order and rebases i so each helper counts its group from zero. 0–7 are kept as
   * ft0–ft7; 8–9 minus 8 give fs0–fs1; 10–17 minus 10 give fa0–fa7; 18–27 minus 16 give fs2–fs11;
   * 28–31 minus 20 give ft8–ft11. Each rebased value is coerced to the helper's width, 4 bits for
   * ft and fs and 3 bits for fa, and every value in its range fits.
   */
  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // For example, i = 20 falls in 18–27, so 20 − 16 = 4 and the result is "fs4". i = 30 gives 30
    // − 20 = 10 and "ft10", and i = 12 gives 12 − 10 = 2 and "fa2". A value outside every range
    // yields the text "error".
    return String.format(
      "%s",

      // 0 <= i <= 7
      this.i.access().load().compareTo(Data.valueOf(Type.CARD(5),  0)) >= 0 &&
      this.i.access().load().compareTo(Data.valueOf(Type.CARD(5),  7)) <= 0 ?
          new FPTemporariesCaller(
            new Immediate(
              Data.coerce(
                Type.CARD(4),
                this.i.access().load()
              )
            )
          ).syntax(vars) :

          // 8 <= i <= 9
          this.i.access().load().compareTo(Data.valueOf(Type.CARD(5),  8)) >= 0 &&
          this.i.access().load().compareTo(Data.valueOf(Type.CARD(5),  9)) <= 0 ?
              new FPSavedCallee(
                new Immediate(
                  Data.coerce(
                    Type.CARD(4),
                    this.i.access().load().subtract(
                      Data.valueOf(Type.CARD(5),  8)
                    )
                  )
                )
              ).syntax(vars) :

              // 10 <= i <= 17
              this.i.access().load().compareTo(Data.valueOf(Type.CARD(5), 10)) >= 0 &&
              this.i.access().load().compareTo(Data.valueOf(Type.CARD(5), 17)) <= 0 ?
                  new FPArgumentsCaller(
                    new Immediate(
                      Data.coerce(
                        Type.CARD(3),
                        this.i.access().load().subtract(
                          Data.valueOf(Type.CARD(5), 10)
                        )
                      )
                    )
                  ).syntax(vars) :

                  // 18 <= i <= 27
                  this.i.access().load().compareTo(Data.valueOf(Type.CARD(5), 18)) >= 0 &&
                  this.i.access().load().compareTo(Data.valueOf(Type.CARD(5), 27)) <= 0 ?
                      new FPSavedCallee(
                        new Immediate(
                          Data.coerce(
                            Type.CARD(4),
                            this.i.access().load().subtract(
                              Data.valueOf(Type.CARD(5), 16)
                            )
                          )
                        )
                      ).syntax(vars) :

                      // 28 <= i <= 31
                      this.i.access().load().compareTo(Data.valueOf(Type.CARD(5), 28)) >= 0 &&
                      this.i.access().load().compareTo(Data.valueOf(Type.CARD(5), 31)) <= 0 ?
                          new FPTemporariesCaller(
                            new Immediate(
                              Data.coerce(
                                Type.CARD(4),
                                this.i.access().load().subtract(
                                  Data.valueOf(Type.CARD(5), 20)
                                )
                              )
                            )
                          ).syntax(vars) :
                          "error"

    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Shows only the index number, padded on the left to five characters, with no register name.
    return String.format(
      "%5s",
      this.i.access().load().toString()
    );
  }

  @Override
  public Location access(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // The loaded immediate itself indexes FPR, with none of the rebasing syntax applies.
    return annotate(pe.FPR.access(this.i.access().load()), vars);
  }
}
