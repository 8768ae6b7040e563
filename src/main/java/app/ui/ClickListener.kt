package app.ui

import app.ui3.navigateToPurchasePayment
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
// held with its kind until the class is in the build: import androidx.lifecycle.b2_2
// held with its kind until the class is in the build: import androidx.lifecycle.l1_2
// held with its kind until the class is in the build: import collection.ObjectVector
import com.draririo.ev.msp.activities.HomeActivity
import com.draririo.ev.msp.domain.models.TokenDetailSubscription
// held with its kind until the class is in the build: import com.draririo.ev.msp.fragments.AdditionalInformationFragment
import com.draririo.ev.msp.fragments.AnonymousChargeInformationFragment
import com.draririo.ev.msp.fragments.BadgeSelectionFragment
import com.draririo.ev.msp.fragments.NotificationBottomSheet
import com.draririo.ev.msp.fragments.PaymentInformationFragment
import com.draririo.ev.msp.fragments.PaymentPageMangopayFragment
import com.draririo.ev.msp.slms.R
import com.draririo.ev.msp.uiModel.PreviousPage
import common.TaskRunner
// held with its kind until the class is in the build: import composition.LocalReads
// held with its kind until the class is in the build: import core.ScopeHelpers
import app.binding2.DialogMessageFragment as PhoneNumberDialog
// held with its kind until the class is in the build: import events.AltPrimaryValueMissing
// held with its kind until the class is in the build: import events.AltSecondaryValueMissing
// held with its kind until the class is in the build: import events.AltSecondaryValueProvided
// held with its kind until the class is in the build: import events.ChoiceConfirmed
// held with its kind until the class is in the build: import events.DetailSelected
// held with its kind until the class is in the build: import events.InformationComplete
import events.LoadingEvent
// held with its kind until the class is in the build: import events.PrimaryValueMissing
import events.ProgressEvent
// held with its kind until the class is in the build: import events.SecondaryValueMissing
// held with its kind until the class is in the build: import focus.FocusCallbacks
// held with its kind until the class is in the build: import focus.FocusEventNode
// held with its kind until the class is in the build: import focus.FocusPropertiesNode
// held with its kind until the class is in the build: import focus.FocusStatus
// held with its kind until the class is in the build: import focus.FocusTargetNode
// held with its kind until the class is in the build: import focusing.FocusRequests
// held with its kind until the class is in the build: import fragment.FactoryLambdas
import helpers.ArrayHelpers
// held with its kind until the class is in the build: import helpers.ListHelpers
import org.koin.core.parameter.ParametersHolder
// held with its kind until the class is in the build: import invalidation.FocusInvalidator
import java.io.Serializable
import kotlin.jvm.internal.Lambda
// held with its kind until the class is in the build: import locals.LocalKey
// held with its kind until the class is in the build: import locals.LocalRegistry
// held with its kind until the class is in the build: import menu.OverflowMenu
// held with its kind until the class is in the build: import modifier.ModifierNode
import androidx.navigation.fragment.NavHostFragment
// held with its kind until the class is in the build: import node.CompatNode
// held with its kind until the class is in the build: import node.Coordinator
// held with its kind until the class is in the build: import node.DelegatingNode
// held with its kind until the class is in the build: import node.NodeUtils
// held with its kind until the class is in the build: import paragraph.TextParagraph
// held with its kind until the class is in the build: import params.ParameterSource
// held with its kind until the class is in the build: import platform.PlatformLocals
// held with its kind until the class is in the build: import popup.MenuPopup
// held with its kind until the class is in the build: import provider.ModelProvider
import app.charging.uimodel.PurchaseData
// held with its kind until the class is in the build: import repository.Repository
import androidx.fragment.app.setFragmentResult
// held with its kind until the class is in the build: import screens.BundleReaders
// held with its kind until the class is in the build: import screens.ChoiceFragment
// held with its kind until the class is in the build: import screens.DetailFragment
// held with its kind until the class is in the build: import screens.PayerContinueSwitchMap
import app.ui3.PayerContinueSwitchMap
// held with its kind until the class is in the build: import scroll.ScrollLocals
// held with its kind until the class is in the build: import search.FocusSearch
// held with its kind until the class is in the build: import snapshot.ObservedScopeMap
// held with its kind until the class is in the build: import snapshot.SnapshotReads
// held with its kind until the class is in the build: import snapshot.StateObserver
// held with its kind until the class is in the build: import source.DataSource
// held with its kind until the class is in the build: import state.IntRecord
// held with its kind until the class is in the build: import tasks.Launcher
// held with its kind until the class is in the build: import textinput.InputConnectionSource
// held with its kind until the class is in the build: import textinput.InputMethodSource
// held with its kind until the class is in the build: import textinput.RefCountedAdapter
// held with its kind until the class is in the build: import textlayout.LayoutHelper
// held with its kind until the class is in the build: import textlayout.TextLayout
// held with its kind until the class is in the build: import toggle.ToggleController
import viewmodels.BadgeOrderJob
import viewmodels.copy
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import viewmodels.PaymentTask
// held with its kind until the class is in the build: import wordbreak.WordIterator

/**
 * One lambda type serves many call sites; kind decides both the type captured must have and the
 * return type. Kinds 0, 1 and 14 return a Boolean, 11 to 13, 15, 16 and 20 return the built
 * object, 18 and any unlisted kind return ParametersHolder, and the rest return Unit. Pairing a kind
 * with the wrong captured type throws ClassCastException.
 */
class ClickListener(@JvmField val kind: Int, @JvmField val captured: Any?) : Lambda<Any?>(0), () -> Any? {

	fun createParameters(): ParametersHolder {
		return when (kind) {
			18 -> {
				throw UnsupportedOperationException("ClickListener createParameters kind 18: its classes are not in the build yet")
				/*
				val value = (captured as ParameterSource).value
				ParametersHolder(ArrayHelpers.toList(arrayOf<Any?>(value)))
				*/
			}

			else -> {
				val bundle = (captured as PaymentPageMangopayFragment).argumentBundle
				// A missing bundle or key reads as false.
				val anonymousCharge = bundle?.getBoolean("anonymousCharge") ?: false
				ParametersHolder(ArrayHelpers.toList(arrayOf<Any?>(anonymousCharge)))
			}
		}
	}

	override fun invoke(): Any? {
		val result = Unit
		return when (kind) {
			2 -> {
				runAction()
				result
			}

			3 -> {
				runAction()
				result
			}

			4 -> {
				runAction()
				result
			}

			5 -> {
				runAction()
				result
			}

			6 -> {
				runAction()
				result
			}

			7 -> {
				runAction()
				result
			}

			8 -> {
				runAction()
				result
			}

			9 -> {
				runAction()
				result
			}

			10 -> {
				runAction()
				result
			}

			17 -> {
				runAction()
				result
			}

			19 -> {
				runAction()
				result
			}

			21 -> {
				runAction()
				result
			}

			22 -> {
				runAction()
				result
			}

			23 -> {
				runAction()
				result
			}

			24 -> {
				runAction()
				result
			}

			25 -> {
				runAction()
				result
			}

			26 -> {
				runAction()
				result
			}

			27 -> {
				runAction()
				result
			}

			28 -> {
				runAction()
				result
			}

			// Kind 14 falls to the ref-count branch of checkAction.
			0 -> checkAction()
			1 -> checkAction()
			14 -> checkAction()
			20 -> {
				throw UnsupportedOperationException("ClickListener invoke kind 20: its classes are not in the build yet")
				/*
				Repository(captured as DataSource)
				*/
			}

			16 -> {
				throw UnsupportedOperationException("ClickListener invoke kind 16: library code, not in a served package")
				/*
				val owner = captured as b2_2
				val factory = FactoryLambdas(1)
				ModelProvider(owner, factory).getModel(l1_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as l1_2
				*/
			}

			15 -> {
				throw UnsupportedOperationException("ClickListener invoke kind 15: library code, not in a served package")
				/*
				val view = (captured as InputConnectionSource).view
				BaseInputConnection(view, false)
				*/
			}

			12 -> {
				throw UnsupportedOperationException("ClickListener invoke kind 12: library code, not in a served package")
				/*
				val layout = (captured as TextLayout).layout
				LayoutHelper(layout)
				*/
			}

			13 -> {
				throw UnsupportedOperationException("ClickListener invoke kind 13: library code, not in a served package")
				/*
				val view = (captured as InputMethodSource).view
				val context = view.getContext()
				val systemService = context.getSystemService("input_method")
				// A null service makes this cast throw.
				systemService as InputMethodManager
				*/
			}

			11 -> {
				throw UnsupportedOperationException("ClickListener invoke kind 11: library code, not in a served package")
				/*
				val paragraph = captured as TextParagraph
				val locale = paragraph.paragraphIntrinsics.textPaint.getTextLocale()
				val str = paragraph.textLayout.layoutText()
				// The word iterator uses the paint's locale over the laid-out text.
				WordIterator(locale, str)
				*/
			}

			// Only kind 18 reads a ParameterSource; every other kind that reaches here expects a
			// PaymentPageMangopayFragment.
			18 -> createParameters()

			else -> createParameters()
		}
	}

	fun checkAction(): Boolean {
		when (kind) {
			0 -> {
				throw UnsupportedOperationException("ClickListener checkAction kind 0: library code, not in a served package")
				/*
				val clickable = captured as ClickableNode
				val local = ScrollLocals.inScrollableContainer
				val inScrollable = LocalReads.valueOf(clickable, local) as Boolean
				// Inside a scrollable container the press is always delayed.
				if (inScrollable) {
					return true
				} else {
					PressTiming.tapDelay
					val view = NodeUtils.currentValueOf(clickable, PlatformLocals.localView) as View
					var p: ViewParent? = view.parent
					while (p != null) {
						// The walk stops at the first parent that is not a ViewGroup and reports
						// no delay.
						if (p !is ViewGroup) {
							break
						} else if (p.shouldDelayChildPressedState()) {
							return true
						} else {
							p = p.parent
						}
					}
					return false
				}
				*/
			}

			1 -> {
				throw UnsupportedOperationException("ClickListener checkAction kind 1: library code, not in a served package")
				/*
				val requester = captured as FocusRequestNode
				var current: ModifierNode? = requester.node
				var stack: ObjectVector<ModifierNode>? = null
				var target: FocusTargetNode? = null
				// 0x400 is the node kind bit checked before looking for focus targets
				while (current != null) {
					if (current !is FocusTargetNode) {
						if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
							var count = 0
							var delegate: ModifierNode? = current.delegate
							while (delegate != null) {
								if ((delegate.kindSet and 0x400) != 0) {
									count += 1
									if (count != 1) {
										if (stack == null) {
											stack = ObjectVector(arrayOfNulls<ModifierNode>(16), 0)
										}
										if (current != null) {
											stack.add(current)
											current = null
										}
										stack.add(delegate)
									} else {
										current = delegate
									}
								}
								delegate = delegate.child
							}
							if (count == 1) {
								continue
							}
						}
						current = NodeUtils.popNode(stack)
					} else {
						target = current
						break
					}
				}
				if (target == null) {
					// Not on the node itself: take the first focus target among its children
					val root = requester.node
					// Throws IllegalStateException when the node is detached.
					check(root.isAttached) { "visitChildren called on an unattached node" }
					val branches = ObjectVector(arrayOfNulls<ModifierNode>(16), 0)
					val firstChild = root.child
					// With no child in the chain, the search starts from the root's own children.
					if (firstChild == null) {
						NodeUtils.addChildren(branches, root)
					} else {
						branches.add(firstChild)
					}
					search@ while (branches.isNotEmpty()) {
						val popped = branches.removeAt(branches.size - 1)
						// This chain holds no matching node, so the search goes straight on to its
						// children.
						if ((popped.aggregateChildKindSet and 0x400) == 0) {
							NodeUtils.addChildren(branches, popped)
							continue
						}
						var entry: ModifierNode? = popped
						while (entry != null) {
							if ((entry.kindSet and 0x400) != 0) {
								var nested: ObjectVector<ModifierNode>? = null
								while (entry != null) {
									if (entry is FocusTargetNode) {
										target = entry
										break@search
									}
									if ((entry.kindSet and 0x400) != 0 && entry is DelegatingNode) {
										var count = 0
										var delegate: ModifierNode? = entry.delegate
										while (delegate != null) {
											if ((delegate.kindSet and 0x400) != 0) {
												count += 1
												if (count != 1) {
													if (nested == null) {
														nested = ObjectVector(arrayOfNulls<ModifierNode>(16), 0)
													}
													if (entry != null) {
														nested.add(entry)
														entry = null
													}
													nested.add(delegate)
												} else {
													entry = delegate
												}
											}
											delegate = delegate.child
										}
										if (count == 1) {
											continue
										}
									}
									entry = NodeUtils.popNode(nested)
								}
								// Only the first matching node of each chain is expanded; nodes
								// further down that chain are not visited.
								break
							}
							entry = entry.child
						}
					}
					if (target == null) {
						return false
					}
				}
				val properties = target.fetchFocusProperties()
				// A target that cannot take focus itself hands focus on by search from that
				// target.
				return if (properties.canFocus) FocusRequests.requestFocus(target) else FocusSearch.searchAndFocus(target, 7, FocusCallbacks.enter)
				*/
			}

			else -> {
				throw UnsupportedOperationException("ClickListener checkAction kind else: library code, not in a served package")
				/*
				val adapter = captured as RefCountedAdapter
				val refCount = adapter.refCount
				// The decremented count is stored before the sign check, so a failed call leaves
				// it negative. From 1 the call returns true, since the count reaches 0. From 0 it
				// throws with refCount=-1.
				val decremented = (SnapshotReads.current(refCount.firstRecord, refCount) as IntRecord).value - 1
				val refCount2 = adapter.refCount
				refCount2.setInt(decremented)
				if ((SnapshotReads.current(refCount2.firstRecord, refCount2) as IntRecord).value < 0) {
					val strBuilder = StringBuilder()
					strBuilder.append("AdapterWithRefCount.decrementRefCount called too many times (refCount=")
					strBuilder.append((SnapshotReads.current(refCount2.firstRecord, refCount2) as IntRecord).value)
					strBuilder.append(')')
					val message = strBuilder.toString()
					throw IllegalStateException(message)
				}
				if ((SnapshotReads.current(refCount2.firstRecord, refCount2) as IntRecord).value == 0) {
					return true
				} else {
					return false
				}
				*/
			}
		}
	}

	fun runAction() {
		when (kind) {
			2 -> {
				throw UnsupportedOperationException("ClickListener runAction kind 2: library code, not in a served package")
				/*
				val toggle = captured as ToggleController
				val mutableState = toggle.toggled
				// Flips the stored value; a non-Boolean value would throw here.
				val mutab = !(mutableState.value as Boolean)
				val mutableState1 = toggle.toggled
				mutableState1.value = mutab
				*/
			}

			3 -> {
				throw UnsupportedOperationException("ClickListener runAction kind 3: library code, not in a served package")
				/*
				// Repeats while drainChanges reports more work, so changes queued during onChanged
				// are handled in the same call. isProcessing blocks a nested run on the same
				// thread, which the lock alone would let in, since it is re-entrant. The finally
				// resets the flag even if onChanged throws.
				do {
					val observer = captured as StateObserver
					synchronized(observer.scopeMaps) {
						if (!observer.isProcessing) {
							observer.isProcessing = true
							try {
								val scopeMaps = observer.scopeMaps
								val size = scopeMaps.size
								if (size > 0) {
									val content = scopeMaps.content
									for (i in 0 until size) {
										val scopeMap = content[i] as ObservedScopeMap
										val set = scopeMap.invalidated
										val values = set.values
										val count = set.count
										for (j in 0 until count) {
											val obj = values[j] as Any
											scopeMap.onChanged(obj)
										}
										// Each map's invalidated set is emptied after its values
										// are handled, so no value is handled twice.
										set.clear()
									}
								}
							} finally {
								observer.isProcessing = false
							}
						}
					}
				} while (StateObserver.drainChanges(captured as StateObserver))
				*/
			}

			4 -> {
				throw UnsupportedOperationException("ClickListener runAction kind 4: library code, not in a served package")
				/*
				val invalidator = captured as FocusInvalidator
				val targets = invalidator.focusTargetNodes as MutableSet<FocusTargetNode>
				val eventNodes = invalidator.focusEventNodes as MutableSet<FocusEventNode>
				val propertiesNodes = invalidator.focusPropertiesNodes as MutableSet<FocusPropertiesNode>
				// Collect the focus targets reached from every changed focus-properties node
				for (propertiesNode in propertiesNodes) {
					val owner = propertiesNode as ModifierNode
					val start = owner.node
					if (start.isAttached) {
						var current: ModifierNode? = start
						var stack: ObjectVector<ModifierNode>? = null
						while (current != null) {
							if (current is FocusTargetNode) {
								targets.add(current)
							} else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
								var count = 0
								var delegate: ModifierNode? = current.delegate
								while (delegate != null) {
									if ((delegate.kindSet and 0x400) != 0) {
										count += 1
										if (count == 1) {
											current = delegate
										} else {
											if (stack == null) {
												stack = ObjectVector(arrayOfNulls<ModifierNode>(16), 0)
											}
											if (current != null) {
												stack.add(current)
												current = null
											}
											stack.add(delegate)
										}
									}
									delegate = delegate.child
								}
								if (count == 1) {
									continue
								}
							}
							current = NodeUtils.popNode(stack)
						}
						val root = owner.node
						check(root.isAttached) { "visitChildren called on an unattached node" }
						val branches = ObjectVector(arrayOfNulls<ModifierNode>(16), 0)
						val firstChild = root.child
						if (firstChild == null) {
							NodeUtils.addChildren(branches, root)
						} else {
							branches.add(firstChild)
						}
						while (branches.isNotEmpty()) {
							val popped = branches.removeAt(branches.size - 1)
							if ((popped.aggregateChildKindSet and 0x400) == 0) {
								NodeUtils.addChildren(branches, popped)
								continue
							}
							var entry: ModifierNode? = popped
							while (entry != null) {
								if ((entry.kindSet and 0x400) != 0) {
									var nested: ObjectVector<ModifierNode>? = null
									while (entry != null) {
										if (entry is FocusTargetNode) {
											targets.add(entry)
										} else if ((entry.kindSet and 0x400) != 0 && entry is DelegatingNode) {
											var count = 0
											var delegate: ModifierNode? = entry.delegate
											while (delegate != null) {
												if ((delegate.kindSet and 0x400) != 0) {
													count += 1
													if (count == 1) {
														entry = delegate
													} else {
														if (nested == null) {
															nested = ObjectVector(arrayOfNulls<ModifierNode>(16), 0)
														}
														if (entry != null) {
															nested.add(entry)
															entry = null
														}
														nested.add(delegate)
													}
												}
												delegate = delegate.child
											}
											if (count == 1) {
												continue
											}
										}
										entry = NodeUtils.popNode(nested)
									}
									break
								}
								entry = entry.child
							}
						}
					}
				}
				// Cleared before any event is sent. Nodes queued again by onFocusEvent or
				// invalidateFocus stay in these sets and trip the checks at the end.
				propertiesNodes.clear()
				// Notify the focus-event nodes and remember which pending targets they cover
				val coveredTargets = LinkedHashSet<FocusTargetNode>()
				for (eventNode in eventNodes) {
					val owner = eventNode as ModifierNode
					val start = owner.node
					val attached = start.isAttached
					var status = FocusStatus.Inactive
					// Detached event nodes are told Inactive without any walk.
					if (!attached) {
						eventNode.onFocusEvent(status)
					} else {
						var current: ModifierNode? = start
						var stack: ObjectVector<ModifierNode>? = null
						var multipleTargets = false
						// An event node that reaches a pending target gets no event here; that
						// target is instead forced through the final loop.
						var needsEvent = true
						var lastTarget: FocusTargetNode? = null
						while (current != null) {
							if (current is FocusTargetNode) {
								if (lastTarget != null) {
									multipleTargets = true
								}
								if (targets.contains(current)) {
									coveredTargets.add(current)
									needsEvent = false
								}
								lastTarget = current
							} else if ((current.kindSet and 0x400) != 0 && current is DelegatingNode) {
								var count = 0
								var delegate: ModifierNode? = current.delegate
								while (delegate != null) {
									if ((delegate.kindSet and 0x400) != 0) {
										count += 1
										if (count == 1) {
											current = delegate
										} else {
											if (stack == null) {
												stack = ObjectVector(arrayOfNulls<ModifierNode>(16), 0)
											}
											if (current != null) {
												stack.add(current)
												current = null
											}
											stack.add(delegate)
										}
									}
									delegate = delegate.child
								}
								if (count == 1) {
									continue
								}
							}
							current = NodeUtils.popNode(stack)
						}
						val root = owner.node
						check(root.isAttached) { "visitChildren called on an unattached node" }
						val branches = ObjectVector(arrayOfNulls<ModifierNode>(16), 0)
						val firstChild = root.child
						if (firstChild == null) {
							NodeUtils.addChildren(branches, root)
						} else {
							branches.add(firstChild)
						}
						while (branches.isNotEmpty()) {
							val popped = branches.removeAt(branches.size - 1)
							if ((popped.aggregateChildKindSet and 0x400) == 0) {
								NodeUtils.addChildren(branches, popped)
								continue
							}
							var entry: ModifierNode? = popped
							while (entry != null) {
								if ((entry.kindSet and 0x400) != 0) {
									var nested: ObjectVector<ModifierNode>? = null
									while (entry != null) {
										if (entry is FocusTargetNode) {
											if (lastTarget != null) {
												multipleTargets = true
											}
											if (targets.contains(entry)) {
												coveredTargets.add(entry)
												needsEvent = false
											}
											lastTarget = entry
										} else if ((entry.kindSet and 0x400) != 0 && entry is DelegatingNode) {
											var count = 0
											var delegate: ModifierNode? = entry.delegate
											while (delegate != null) {
												if ((delegate.kindSet and 0x400) != 0) {
													count += 1
													if (count == 1) {
														entry = delegate
													} else {
														if (nested == null) {
															nested = ObjectVector(arrayOfNulls<ModifierNode>(16), 0)
														}
														if (entry != null) {
															nested.add(entry)
															entry = null
														}
														nested.add(delegate)
													}
												}
												delegate = delegate.child
											}
											if (count == 1) {
												continue
											}
										}
										entry = NodeUtils.popNode(nested)
									}
									break
								}
								entry = entry.child
							}
						}
						// Status is the shared result for several targets, the single target's own
						// state when there is one, and otherwise Inactive.
						if (needsEvent) {
							if (multipleTargets) {
								status = com.bumptech.glide.d_2.l(eventNode)
							} else if (lastTarget != null) {
								val ownStatus = lastTarget.focusState
								if (ownStatus != null) {
									status = ownStatus
								}
							}
							eventNode.onFocusEvent(status)
						}
					}
				}
				eventNodes.clear()
				for (target in targets) {
					if (target.isAttached) {
						val previous = target.focusState
						target.invalidateFocus()
						// A target is skipped only if its state did not change and no event node
						// was waiting on it.
						if (previous == target.focusState && !coveredTargets.contains(target)) {
							continue
						}
						com.bumptech.glide.d_2.t(target)
					}
				}
				targets.clear()
				coveredTargets.clear()
				check(propertiesNodes.isEmpty()) { "Unprocessed FocusProperties nodes" }
				check(eventNodes.isEmpty()) { "Unprocessed FocusEvent nodes" }
				check(targets.isEmpty()) { "Unprocessed FocusTarget nodes" }
				*/
			}

			5 -> {
				throw UnsupportedOperationException("ClickListener runAction kind 5: library code, not in a served package")
				/*
				val target = captured as FocusTargetNode
				target.fetchFocusProperties()
				*/
			}

			6 -> {
				throw UnsupportedOperationException("ClickListener runAction kind 6: library code, not in a served package")
				/*
				val registry = captured as LocalRegistry
				// The flag is cleared first, so invalidations raised while consumers update can
				// set it again.
				registry.invalidated = false
				// A set, so a consumer reached from several nodes or keys is updated once.
				val consumers = HashSet<CompatNode>()
				val layoutNodes = registry.layoutNodes
				val layoutNodeCount = layoutNodes.size
				val layoutNodeKeys = registry.layoutNodeKeys
				if (layoutNodeCount > 0) {
					val content = layoutNodes.content
					for (i in 0 until layoutNodeCount) {
						val layoutNode = content[i] as androidx.compose.ui.node.a_2
						// layoutNodes and layoutNodeKeys are parallel lists indexed together; the
						// same holds for nodes and nodeKeys.
						val key = layoutNodeKeys.content[i] as LocalKey
						val head = layoutNode.X.head
						if (head.isAttached) {
							LocalRegistry.invalidateConsumers(head, key, consumers)
						}
					}
				}
				// Entries are cleared even for detached nodes that were skipped.
				layoutNodes.clear()
				layoutNodeKeys.clear()
				val nodes = registry.nodes
				val nodeCount = nodes.size
				val nodeKeys = registry.nodeKeys
				if (nodeCount > 0) {
					val content = nodes.content
					for (i in 0 until nodeCount) {
						val compatNode = content[i] as CompatNode
						val key = nodeKeys.content[i] as LocalKey
						if (compatNode.isAttached) {
							LocalRegistry.invalidateConsumers(compatNode, key, consumers)
						}
					}
				}
				nodes.clear()
				nodeKeys.clear()
				for (consumer in consumers) {
					consumer.updateConsumer()
				}
				*/
			}

			7 -> {
				throw UnsupportedOperationException("ClickListener runAction kind 7: library code, not in a served package")
				/*
				val layoutDelegate = (captured as androidx.compose.ui.node.a_2).Y
				// The lookahead flag is set only when a lookahead delegate exists.
				layoutDelegate.measureDelegate.childrenDirty = true
				val lookahead = layoutDelegate.lookaheadDelegate
				if (lookahead != null) {
					lookahead.lookaheadChildrenDirty = true
				}
				*/
			}

			8 -> {
				throw UnsupportedOperationException("ClickListener runAction kind 8: library code, not in a served package")
				/*
				val wrapper = (captured as Coordinator).wrappedBy
				// A coordinator with nothing wrapping it invalidates no layer.
				if (wrapper != null) {
					wrapper.invalidateLayer()
				}
				*/
			}

			9 -> {
				throw UnsupportedOperationException("ClickListener runAction kind 9: library code, not in a served package")
				/*
				(captured as Function1<Any?, Any?>).invoke(Coordinator.sharedLayerScope)
				*/
			}

			10 -> {
				// Nothing to run for this kind.
			}

			17 -> {
				val behavior = (captured as HomeActivity).bottomSheetBehavior
				if (behavior != null) {
					behavior.state = 5
				}
			}

			19 -> {
				throw UnsupportedOperationException("ClickListener runAction kind 19: library code, not in a served package")
				/*
				val popup = (captured as OverflowMenu).popup as MenuPopup
				// An open popup is not shown again. One without an anchor throws instead of
				// showing.
				if (!popup.isShowing()) {
					if (popup.anchor == null) {
						throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
					}
					popup.show(0, 0, false, false)
				}
				*/
			}

			21 -> {
				val dialogFragment = captured as PhoneNumberDialog
				// The result is set before the dialog is dismissed, with an empty Bundle under the
				// phone-number key.
				dialogFragment.setFragmentResult("ARG_NUMBER_PHONE_KEY", Bundle())
				val dialog = dialogFragment.dialog
				if (dialog != null) {
					dialog.dismiss()
				}
			}

			22 -> {
				val viewModel = (captured as com.draririo.ev.msp.fragments.AdditionalInformationFragment).createViewModel()
				val ordinal = viewModel.userIdentity.accountType.ordinal
				val events = viewModel.pending
				val primaryValid: Boolean
				// Only form types with ordinal 1 and 7 are checked; any other type returns with no
				// event.
				if (ordinal != 1) {
					if (ordinal != 7) {
						return
					}
					val altPrimary = viewModel.userIdentity.taxiLicenseNumber
					if (!altPrimary.isNullOrBlank()) {
						primaryValid = true
					} else {
						events.setValue(app.ui.event.TaxiLicenseReset)
						primaryValid = false
					}
					// The secondary check runs even when the primary is missing, so both missing
					// events can fire. InformationComplete needs both values non-blank. For
					// ordinal 7 a blank primary with a filled secondary still sends
					// AltSecondaryValueProvided.
					val altSecondary = viewModel.userIdentity.expiryDate
					if (altSecondary.isNullOrBlank()) {
						events.setValue(app.ui.event.ExpiryDateError)
						return
					}
					events.setValue(app.ui.event.BackNavigation.INSTANCE)
				} else {
					val primary = viewModel.userIdentity.companyName
					if (!primary.isNullOrBlank()) {
						primaryValid = true
					} else {
						events.setValue(app.ui.event.CompanyNameReset)
						primaryValid = false
					}
					val secondary = viewModel.userIdentity.vatNumber
					if (secondary.isNullOrBlank()) {
						events.setValue(app.ui.event.ResetState.INSTANCE)
						return
					}
				}
				if (primaryValid) {
					events.setValue(app.ui.event.CloseDialog.INSTANCE)
				}
			}

			23 -> {
				val fragment = captured as AnonymousChargeInformationFragment
				val bundle = fragment.arguments
				// The flag is written into the fragment's own argument bundle, which is also
				// passed on. When the bundle is null, navigation gets no arguments.
				if (bundle != null) {
					bundle.putBoolean("anonymousCharge", true)
				}
				fragment.navigateToPurchasePayment(bundle)
			}

			24 -> {
				val fragment = captured as BadgeSelectionFragment
				val bundle = fragment.arguments
				if (bundle != null) {
					val serializable: Serializable?
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
						serializable = app.ui3.FragmentArgs.getPurchaseData(bundle)
					} else {
						val stored = bundle.getSerializable("ARG_PURCHASE_DATA")
						serializable = if (stored !is PurchaseData) null else stored
					}
					val purchase = serializable as PurchaseData?
					if (purchase != null) {
						val product = purchase.product
						if (product != null) {
							val viewModel = fragment.createViewModel()
							val contract = viewModel.userContract
							val subscriptions = contract?.tokenDetails
							val subscription = if (subscriptions != null) {
								subscriptions.firstOrNull()
							} else {
								null
							}
							// The order carries the contract's first token subscription, or null
							// when there is no contract or list.
							val order = product.copy(subscription = subscription)
							val loading = LoadingEvent(true, R.string.order_in_progress)
							// The loading event is posted before the order job is launched. A
							// missing bundle, purchase or product sends nothing.
							viewModel.stateEvent.setValue(loading)
							viewModel.viewModelScope.launch { BadgeOrderJob(viewModel, order).run() }
						}
					}
				}
			}

			25 -> {
				// The card-bank screen's Save (BaseModificationCardBankFragment): the form's card and the default switch, submitted.
				if (captured is app.ui3.BaseModificationCardBankFragment) {
					val viewModel = captured.createViewModel()
					viewModel.messages.setValue(app.ui.event.SubmitEditCard(viewModel.uiState, viewModel.defaultCardChecked))
					return
				}
				throw UnsupportedOperationException("ClickListener runAction kind 25: its classes are not in the build yet")
				/*
				val viewModel = (captured as ChoiceFragment).viewModel
				val events = viewModel.events
				val choice = viewModel.choice
				val checked = viewModel.isChecked
				events.h(ChoiceConfirmed(choice, checked))
				*/
			}

			26 -> {
				throw UnsupportedOperationException("ClickListener runAction kind 26: its classes are not in the build yet")
				/*
				val viewModel = (captured as DetailFragment).viewModel
				val events = viewModel.events
				val detail = viewModel.detail
				events.h(DetailSelected(detail))
				*/
			}

			27 -> {
				NavHostFragment.findNavController(captured as NotificationBottomSheet).navigateUp()
			}

			else -> {
				val fragment = captured as PaymentInformationFragment
				val page = fragment.previousPage
				// The first branch runs only when the page maps to case 1 of the switch table.
				if (page != null && PayerContinueSwitchMap.`$SwitchMap$com$total$ev$msp$uiModel$PreviousPage`[page.ordinal] == 1) {
					val viewModel = fragment.viewModel
					val progress = ProgressEvent(true)
					val events = viewModel.events
					events.setValue(progress)
					if (viewModel.alternateFlow) {
						if (viewModel.alternateReady) {
							if (!viewModel.isBusy() && viewModel.canSubmit) {
								viewModel.submit(true, false)
							}
						} else {
							TaskRunner.execute(PaymentTask(viewModel, 1))
						}
					} else if (!viewModel.isBusy() && viewModel.canSubmit) {
						if (viewModel.defaultReady) {
							viewModel.submit(true, false)
						} else {
							TaskRunner.execute(PaymentTask(viewModel, 0))
						}
					}
					// On this path progress is always switched off after the submit or task call.
					events.setValue(ProgressEvent(false))
					return
				}
				val viewModel = fragment.viewModel
				val progress = ProgressEvent(true)
				val events = viewModel.events
				events.setValue(progress)
				// Here progress stays on once submit starts; it is switched off only when
				// submission is skipped.
				if (!viewModel.isBusy() && viewModel.canSubmit) {
					// The second flag is true only when the previous page is
					// PROFILE_ADD_BANKCARD_PAGE.
					viewModel.submit(false, viewModel.previousPage == PreviousPage.PROFILE_ADD_BANKCARD_PAGE)
				} else {
					events.setValue(ProgressEvent(false))
				}
			}
		}
	}
}
