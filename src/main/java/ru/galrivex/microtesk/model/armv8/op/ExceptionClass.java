/*
 * Computes an exception class code from an exception type and a target exception level, and leaves
 * it in the shared temporary variables for whatever runs next. The action first picks a base code
 * for etype through a chain of equality tests. It then raises that code by one when the target
 * level equals the current PSTATE_EL, or by four for a fixed set of codes. The working value lives
 * in vars.ec and the final code is copied to vars.exceptionClassValue, so a caller executes this
 * primitive and then reads that field.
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

public final class ExceptionClass extends IsaPrimitive {
  /**
   * Describes the primitive to the model: its kind, name and class, plus the two typed arguments
   * that create later looks up by name.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ExceptionClass", ExceptionClass.class, null);

      // Argument names declared here must match the keys create passes to getArgument and the
      // names the constructor registers with addArgument.
      addArgument("etype", TypeDefs.Exception);
      // Type.CARD(2) gives target_el a width of two bits; action compares it against PSTATE_EL.
      addArgument("target_el", Type.CARD(2));
    }

    /**
     * Builds an instance from an argument map keyed by the names declared above; each entry is
     * cast to Immediate, so an argument of another class fails here with ClassCastException.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate etype      = (Immediate) getArgument("etype"    , args);
      final Immediate target_el  = (Immediate) getArgument("target_el", args);

      return new ExceptionClass(etype, target_el);
    }
  }
  
  /**
   * Shared descriptor for this primitive, built once when the class is loaded.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  // Parameters
  public final Immediate etype;
  /**
   * etype and target_el are final and set once by the constructor; action reads them on every
   * execution.
   */
  public final Immediate target_el;

  public ExceptionClass(Immediate etype, Immediate target_el) {
    super();
    // Marks the primitive INTERNAL, as the other helper operations in these files do.
    modifier = ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive.Modifier.INTERNAL;
    this.etype = etype;
    this.target_el = target_el;
    // Registering the arguments under the same names as Info keeps the instance's argument list
    // consistent with its descriptor.
    addArgument("etype", etype);
    addArgument("target_el", target_el);
  }

  // Maps the exception type to its exception class code
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    // procElem and tempVars are cast to the ARMv8 PE and TempVars, so other implementations fail
    // here with ClassCastException.
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    // from_32 is set to 0 at the start of every call, before any branch reads it.
    vars.from_32.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // Each branch compares etype with one Exception value from 0 to 24 and stores a fixed base
    // code in ec; for example, etype 14 stores 32 and etype 10 stores 17. An etype outside 0 to 24
    // matches no branch and leaves ec holding whatever it held before this call.
    if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 0))) {
      vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 0));
    } else {
      if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 1))) {
        vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 1));
      } else {
        if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 2))) {
          vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 3));
          Execution.assertion(vars.from_32.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)), "ExceptionClass for Exception_CP15RTTrap");
        } else {
          if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 3))) {
            vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 4));
            Execution.assertion(vars.from_32.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)), "ExceptionClass for Exception_CP15RRTTrap");
          } else {
            if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 4))) {
              vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 5));
              Execution.assertion(vars.from_32.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)), "ExceptionClass for Exception_CP14RTTrap");
            } else {
              if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 5))) {
                vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 6));
                Execution.assertion(vars.from_32.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)), "ExceptionClass for Exception_CP14DTTrap");
              } else {
                if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 6))) {
                  vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 7));
                } else {
                  if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 7))) {
                    vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 8));
                  } else {
                    if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 8))) {
                      vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 12));
                      Execution.assertion(vars.from_32.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)), "ExceptionClass for Exception_CP14RRTTrap");
                    } else {
                      if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 9))) {
                        vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 14));
                      } else {
                        if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 10))) {
                          vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 17));
                        } else {
                          if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 11))) {
                            vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 18));
                          } else {
                            if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 12))) {
                              vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 19));
                            } else {
                              if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 13))) {
                                vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 24));
                                Execution.assertion(vars.from_32.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)), "ExceptionClass for Exception_SystemRegisterTrap");
                              } else {
                                if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 14))) {
                                  vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 32));
                                } else {
                                  if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 15))) {
                                    vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 34));
                                  } else {
                                    if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 16))) {
                                      vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 36));
                                    } else {
                                      if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 17))) {
                                        vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 38));
                                        Execution.assertion(vars.from_32.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)), "ExceptionClass for Exception_SPAlignment");
                                      } else {
                                        if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 18))) {
                                          vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 40));
                                        } else {
                                          if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 19))) {
                                            vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 47));
                                          } else {
                                            if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 20))) {
                                              vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 48));
                                            } else {
                                              if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 21))) {
                                                vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 50));
                                              } else {
                                                if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 22))) {
                                                  vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 52));
                                                } else {
                                                  if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 23))) {
                                                    vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 56));
                                                  } else {
                                                    if (etype.access().load().equals(Data.valueOf(TypeDefs.Exception, 24))) {
                                                      vars.ec.access().store(Data.valueOf(TypeDefs.WORD, 58));
                                                      Execution.assertion(vars.from_32.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)), "ExceptionClass for Exception_VectorCatch");
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Codes 32, 36, 48, 50 and 52 are raised by one when target_el equals the current PSTATE_EL:
    // etype 16 gives 36, which becomes 37 in that case. The raised values 33, 37, 49, 51 and 53
    // are none of the codes tested in the next step, so no code is adjusted twice.
    if (vars.ec.access().load().equals(Data.valueOf(TypeDefs.WORD, 32)) || vars.ec.access().load().equals(Data.valueOf(TypeDefs.WORD, 36)) || vars.ec.access().load().equals(Data.valueOf(TypeDefs.WORD, 48)) || vars.ec.access().load().equals(Data.valueOf(TypeDefs.WORD, 50)) || vars.ec.access().load().equals(Data.valueOf(TypeDefs.WORD, 52))) {
      // This is the only step that reads target_el; codes outside the five above ignore it.
      if (target_el.access().load().equals(pe.PSTATE_EL.access().load())) {
        vars.ec.access().store(vars.ec.access().load().add(Data.valueOf(TypeDefs.WORD, 1)));
      }
    }
    // Codes 17, 18, 19, 40 and 56 are always raised by four, with no level check: etype 10 gives
    // 17 and ends as 21, and etype 23 gives 56 and ends as 60.
    if (vars.ec.access().load().equals(Data.valueOf(TypeDefs.WORD, 17)) || vars.ec.access().load().equals(Data.valueOf(TypeDefs.WORD, 18)) || vars.ec.access().load().equals(Data.valueOf(TypeDefs.WORD, 19)) || vars.ec.access().load().equals(Data.valueOf(TypeDefs.WORD, 40)) || vars.ec.access().load().equals(Data.valueOf(TypeDefs.WORD, 56))) {
      vars.ec.access().store(vars.ec.access().load().add(Data.valueOf(TypeDefs.WORD, 4)));
    }
    // Copying ec into exceptionClassValue publishes the result; ec keeps the same value until
    // another call overwrites it.
    vars.exceptionClassValue.access().store(vars.ec.access().load());

  }

  /**
   * init and decode only cast tempVars and do no work for this primitive.
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars) tempVars;
  }

}
